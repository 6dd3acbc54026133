/*
 * Receives one page of products from MerchandisePresenter on the main thread; as a StringCallback
 * it is also what the presenter hands to HttpErrorHandler.
 */
package com.veldedor.ailinli.merchant.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

/**
 *
 * @Package: com.veldedor.ailinli.merchant.view2
 * @ClassName: MerchandiseListView
 * @Description: 商品列表
 */
public interface MerchandiseListView extends StringCallback {
    void showMerchandise(Response<ResponsePage<MerchandiseModel>> response);
}
