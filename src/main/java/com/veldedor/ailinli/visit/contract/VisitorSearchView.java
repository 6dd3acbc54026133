package com.veldedor.ailinli.visit.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

/**
 * Receives the visitor found by id (from a scanned code) or by phone number.
 */
public interface VisitorSearchView extends StringCallback {
    void onVisitorFound(Response<VisitorListModel> response);
}
