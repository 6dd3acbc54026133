/*
 * Extends UIDataRefresh with one callback, which WrokControlPersenter calls on the main thread
 * after UpdatePermissionsShow succeeds.
 */
package com.veldedor.ailinli.index.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MModle2;

public interface WorkContrl_uiDataRefresh extends UIDataRefresh {
    void WorkContrlResponse(Response<MModle2> data);
}
