/*
 * Receives the server's Response<Integer> for each StatusPresenter decision or update.
 */
package com.veldedor.ailinli.propertyChecker.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResultView extends StringCallback {

    void onResultReturned(Response<Integer> listResponse);
}
