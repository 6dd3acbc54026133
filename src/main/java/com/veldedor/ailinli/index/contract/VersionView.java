/*
 * View callback that receives the VersionInfo response from VersionPresenter's version check.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.index.model.VersionInfo;

public interface VersionView extends StringCallback {
    void showVersion(Response<VersionInfo> response);
}
