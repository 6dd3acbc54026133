/*
 * CompanyPresenter.loadCompanies passes its company list response here on the main thread and
 * gives this view to its HttpErrorHandler.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.MyCompanyModel;

import java.util.List;

public interface CompanyView extends StringCallback {
    void onCompanyList(Response<List<MyCompanyModel>> response);
}
