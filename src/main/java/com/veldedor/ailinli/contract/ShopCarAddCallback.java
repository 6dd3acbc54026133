package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * Also receives the result of ShopCarPresenter.deleteShopCarItems, not only additions.
 */
public interface ShopCarAddCallback extends StringCallback {

    void onShopCarAdded(Response response);
}
