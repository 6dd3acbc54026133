/*
 * Receives a response carrying a BalanceModel through onBalance, and extends StringCallback like
 * the other views.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.BalanceModel;

public interface BalanceView extends StringCallback {
    void onBalance(Response<BalanceModel> response);
}
