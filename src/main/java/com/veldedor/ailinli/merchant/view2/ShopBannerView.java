/*
 * Receives the banner list response from BannerPresenter on the main thread; as a StringCallback
 * it also serves as the error target for HttpErrorHandler.
 */
package com.veldedor.ailinli.merchant.view2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.merchant.model.ShopBannerModel;

import java.util.List;

/**
* @Package: com.veldedor.ailinli.merchant.view2
* @ClassName: ShopBannerView
* @Description: 商家轮播图
*/
public interface ShopBannerView extends StringCallback {
    void showBanners(Response<List<ShopBannerModel>> response);
}
