/*
 * Receives shop pages from both ShopPresenter loads on the main thread, and as a StringCallback it
 * also serves as HttpErrorHandler's target.
 */
package com.veldedor.ailinli.merchant.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;

/**
* @Package: com.veldedor.ailinli.merchant.view2
* @ClassName: ShopListView
* @Description: 商家列表
*/
public interface ShopListView extends StringCallback {
    void showShops(Response<ResponsePage<ShopDetailModel>> response);
}
