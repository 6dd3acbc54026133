/*
 * Callback for PaymentPresenter's payment-record load; the same instance is handed to
 * HttpErrorHandler when that request fails.
 */
package com.veldedor.ailinli.payment.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.payment.model.PaymentRModel;

public interface PaymentRecordView extends StringCallback {

    void onPaymentRecords(Response<ResponsePage<PaymentRModel>> response);

}
