/*
 * Callback for PaymentPresenter's order-list load; onOrderList gets the Response on the main
 * thread once the request emits it.
 */
package com.veldedor.ailinli.payment.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.payment.model.OrderListModel;

public interface OrderListView extends StringCallback{

    void onOrderList(Response<OrderListModel> response);

}
