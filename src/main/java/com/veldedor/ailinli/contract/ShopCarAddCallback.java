/*
 * One-method listener that ShopCarPresenter stores only through its matching constructor and calls
 * on the main thread.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * Receives the result of ShopCarPresenter.deleteShopCarItems.
 */
public interface ShopCarAddCallback extends StringCallback {

    void onShopCarItemsDeleted(Response response);
}
