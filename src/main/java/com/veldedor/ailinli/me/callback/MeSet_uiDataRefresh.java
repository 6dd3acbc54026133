/*
 * Callback through which MeSetPersenter returns the untyped reply of the profile update to the
 * screen.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface MeSet_uiDataRefresh extends UIDataRefresh {

    void MeSetResponse(Response response);

}
