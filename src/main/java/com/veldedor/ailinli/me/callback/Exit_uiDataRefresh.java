/*
 * Callback through which ExitPersenter hands the untyped sign-out reply back to the screen on the
 * main thread.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface Exit_uiDataRefresh extends UIDataRefresh {

    void ExitResponse(Response response);
}
