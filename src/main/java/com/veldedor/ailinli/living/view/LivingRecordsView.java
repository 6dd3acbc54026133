/*
 * View contract for paged utility payment records.
 */
package com.veldedor.ailinli.living.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;

/**
 * Receives a page of utility payment records from PaymentPresenter.loadLivingRecords.
 */
public interface LivingRecordsView extends StringCallback {
    /**
     * Called with the whole wrapped answer, so the implementer reads status and page contents
     * itself.
     */
    void onRecordsLoaded(Response<ResponsePage<LivingRecordItemModel>> response);
}
