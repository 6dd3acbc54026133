/*
 * Listener that ShopCarPresenter.updateMerchandiseNum reports its saved cart change to.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CartUpdateCallback extends StringCallback {
    /**
     * 购物车更新回调
     */
    void onCartUpdated(Response response);
}
