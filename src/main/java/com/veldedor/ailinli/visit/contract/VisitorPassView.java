package com.veldedor.ailinli.visit.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * Receives the answer to letting a visitor in.
 */
public interface VisitorPassView extends StringCallback {
    void onPassResult(Response response);
}
