package com.veldedor.ailinli.mvp.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

/**
 * Receives the created invitation; onError gets the name of the failed call.
 */
public interface VisitorInviteView {
    void onInviteResult(Response<VisitorListModel> model);

    void onError(String msg);
}
