/*
 * Callback contract for apply results. As a StringCallback, it is also the object HttpErrorHandler
 * receives when the request fails.
 */
package com.veldedor.ailinli.repair.view3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.ListAllModel;

import java.util.List;

public interface ApplyResultView extends StringCallback {
    void onApplyResultsLoaded(Response<List<ListAllModel>> listResponse);
}
