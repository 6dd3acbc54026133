/*
 * Callback for CancelOrderPresenter: onCancelOrderResult receives the Boolean-wrapped cancel
 * Response on the main thread.
 */
package com.veldedor.ailinli.payment.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CancelOrderView extends StringCallback {

    void onCancelOrderResult(Response<Boolean> response);

}
