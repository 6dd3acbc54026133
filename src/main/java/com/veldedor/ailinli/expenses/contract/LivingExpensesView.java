package com.veldedor.ailinli.expenses.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;

import java.util.List;

/**
 * Receives the utility categories of a community from LivingExpensesPresenter.getCategoryList.
 */
public interface LivingExpensesView extends StringCallback {
    void onCategoryList(Response<List<CategoryLiving>> response);
}
