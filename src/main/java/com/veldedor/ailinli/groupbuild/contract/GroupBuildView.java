/*
 * View contract for the group build list; as a StringCallback it can also be given to
 * HttpErrorHandler.
 */
package com.veldedor.ailinli.groupbuild.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.gruop_build.model.group_build_model;

public interface GroupBuildView extends StringCallback {
    void showGroupBuilds(Response<group_build_model> response);
}
