/*
 * Listener that ShopCarPresenter.loadShopCarPrice calls on the main thread with the cart total
 * response.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;

public interface ShopCarPriceCallback extends StringCallback {
    // 用于处理购物车价格加载
    void onShopCarPriceLoaded(Response<ShopCarPricModel> response);
}
