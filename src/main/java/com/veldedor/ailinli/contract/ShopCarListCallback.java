/*
 * Listener that ShopCarPresenter.loadShopCar calls on the main thread with the cart item list for
 * one shop.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;

import java.util.List;

public interface ShopCarListCallback extends StringCallback {
    // 用于处理购物车列表加载
    void onShopCarListLoaded(Response<List<ShopCarModel>> response);

}
