/*
 * Extends UIDataRefresh with a single callback that receives a Response carrying VersionInfo.
 */
package com.veldedor.ailinli.index.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.VersionInfo;

public interface Version_uiDataRefresh extends UIDataRefresh {
    void checkVersionOnResponse(Response<VersionInfo> data);
}
