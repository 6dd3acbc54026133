/*
 * View callback that receives the MModle2 response loaded by ModulePresenter.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.index.model.MModle2;

public interface ModuleView  extends StringCallback {
    void showModule(Response<MModle2> response);

}
