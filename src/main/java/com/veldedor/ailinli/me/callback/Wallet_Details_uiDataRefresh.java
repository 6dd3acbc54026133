/*
 * Receives the FindMyWallet reply of WalletPersenter, whose body is typed as BalanceModel rather
 * than WalletModel.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.BalanceModel;

public interface Wallet_Details_uiDataRefresh extends UIDataRefresh {

    void wallet_DetailsResponse(Response<BalanceModel> response);


}
