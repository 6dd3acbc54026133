package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.OrderModel;

/**
 * Callback for OrderListPresenter: updateOrderStatus feeds showOrderPage, confirmReceipt and
 * cancelOrder feed showUpdateResult, and deleteOrders feeds showConfirmResult.
 */
public interface OrderListView extends StringCallback {

    void showOrderPage(Response<ResponsePage<OrderModel>> data);

    void showConfirmResult(Response data);

    void showUpdateResult(Response data);
}
