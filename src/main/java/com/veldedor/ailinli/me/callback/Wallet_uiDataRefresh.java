/*
 * Receives the replies of both paged record queries in WalletPersenter, which share this one
 * method.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.WalletModel;

public interface Wallet_uiDataRefresh extends UIDataRefresh {

    void walletResponse(Response<WalletModel> response);

}
