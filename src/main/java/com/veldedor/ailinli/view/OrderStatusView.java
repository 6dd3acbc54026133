/*
 * Receives the raw response of LifeServicePresenter.updateLifeService after an order update.
 */
package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface OrderStatusView extends StringCallback {

    void showOrderStatus(Response data);
}
