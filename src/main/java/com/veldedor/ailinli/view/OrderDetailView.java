/*
 * Receives the single shop order that OrderDetailPresenter.loadOrderDetail fetches, delivered on
 * the main thread.
 */
package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.OrderModel;

public interface OrderDetailView extends StringCallback {

    void showOrderDetail(Response<OrderModel> data);
}
