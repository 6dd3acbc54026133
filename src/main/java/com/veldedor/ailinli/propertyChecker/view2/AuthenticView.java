/*
 * Receives one page of owner examination items from AuthenticPresenter; failures reach the same
 * view through the HttpErrorHandler that presenter builds.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;

public interface AuthenticView extends StringCallback {

    void onAuthenticItemsLoaded(Response<ResponsePage<AuthenticItemModel>> responsePageResponse);
}
