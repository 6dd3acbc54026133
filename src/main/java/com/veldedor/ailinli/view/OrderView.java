/*
 * Receives the order created by OrderPresenter.createOrder on the main thread, after the
 * presenter's onPause call.
 */
package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.OrderModel;

public interface OrderView extends StringCallback {

    void showOrder(Response<OrderModel> data);
}
