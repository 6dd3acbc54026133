/*
 * Callback through which LeavingPersenter hands the untyped reply of the leave-employee request to
 * the screen.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface Leaving_uiDataRefresh extends UIDataRefresh {

    void LeavingResponse(Response response);
}
