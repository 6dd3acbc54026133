/*
 * Extends UIDataRefresh with a single callback that hands an untyped Response to the view.
 */
package com.veldedor.ailinli.index.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

/**
 * description: 确认订单接口
 */

public interface ConfirmationOrder_uiDataRefresh extends UIDataRefresh {
    void ConfirmationOrderResponse(Response data);
}
