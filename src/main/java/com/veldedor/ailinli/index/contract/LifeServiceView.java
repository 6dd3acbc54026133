/*
 * View callback for the home life service list, receiving a Response that wraps a list of
 * MainLifeServiceModel.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;

import java.util.List;

public interface LifeServiceView extends StringCallback {
    void showLifeServices(Response<List<MainLifeServiceModel>> response);
}
