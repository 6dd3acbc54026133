/*
 * Receives the category list response from ShopTypePresenter on the main thread; as a
 * StringCallback it also serves as the target for HttpErrorHandler.
 */
package com.veldedor.ailinli.merchant.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.merchant.model.ShopTypeModel;

import java.util.List;

/**
 *
 * @Package: com.veldedor.ailinli.merchant.view2
 * @ClassName: ShopTypeView
 * @Description: 商家分类
 */
public interface ShopTypeView extends StringCallback {
    void showShopTypes(Response<List<ShopTypeModel>> response);
}
