package com.veldedor.ailinli.expenses.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.livingExpenses.model.NetExpensesDetail;

/**
 * Receives a house's bill for one utility from ExpensesDetailPresenter.getExpensesDetail.
 */
public interface ExpensesDetailView extends StringCallback {
    void onExpensesDetail(Response<NetExpensesDetail> response);
}
