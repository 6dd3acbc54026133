package com.veldedor.ailinli.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.FollowStatusModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;

/**
 * One listener serves all FollowPresenter calls. getFollowStatus reports to onFollowStatusChecked,
 * and followShop reports to onShopFollowed.
 */
public interface FollowCallback extends StringCallback
{

    void onBrowseRecorded(Response response);
    void onUnfollowed(Response response);
    void onFollowStatusChecked(Response<FollowStatusModel> response);
    // 用于检查关注状态
    void onShopFollowed(Response<FollowStatusModel> response);
    void onShopLoaded(Response<ShopModel> response);
}
