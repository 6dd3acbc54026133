/*
 * Listener for MerchandiseMenuPresenter: onShopMenuLoaded gets the menu list from loadShopMenu,
 * and onMerchandiseListLoaded gets the items from loadMerchandiseMenu.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopMenuModel;

import java.util.List;

public interface MerchandiseMenuCallback extends StringCallback {
    void onMerchandiseListLoaded(Response<List<MerchandiseModel>> response);

    void onShopMenuLoaded(Response<List<ShopMenuModel>> response);
}
