/*
 * Receives both paged OrderPresenter replies on the main thread: order pages from loadOrders and
 * message pages from loadOrderMsgs. Errors from either call also come here.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;

public interface OrderMsgView extends StringCallback {
    void onOrdersLoaded(Response<ResponsePage<OrderModel>> response);
    void onMsgItemsLoaded(Response<ResponsePage<MsgItemModel>> response);
}
