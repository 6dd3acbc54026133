/*
 * Listener for MerchandiseListPresenter.loadMerchandiseList, which hands its recommended
 * merchandise response to the single method here.
 */
package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import java.util.List;

public interface MerchandisePraiseCallback extends StringCallback {
    // 用于处理推荐商品加载
    void onRecommendedMerchandiseLoaded(Response<List<MerchandiseModel>> response);

}
