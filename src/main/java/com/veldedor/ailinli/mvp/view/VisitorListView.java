package com.veldedor.ailinli.mvp.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

/**
 * Receives a page of the user's invited visitors; onError gets the name of the failed call.
 */
public interface VisitorListView {
    void onVisitorListResult(Response<ResponsePage<VisitorListModel>> model);

    void onError(String msg);
}
