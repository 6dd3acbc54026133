package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.z;

/**
 * Lists content created by another user, chosen by userId.
 */
public interface OtherUserApi {
    /**
     * userId comes after pageNo and pageSize, so positional arguments must keep that order. No
     * communityId is sent.
     */
    @retrofit2.q.f("/pms/api/v1/moments/otherUserCreate")
    z<Response<ResponsePage<MeMoodModel>>> listOtherUserMoments(@retrofit2.q.i("token") String token,
                                                                 @retrofit2.q.t("pageNo") int pageNo,
                                                                 @retrofit2.q.t("pageSize") int pageSize,
                                                                 @retrofit2.q.t("userId") String userId);

    /**
     * communityId comes first and userId last. Swapping the two Strings compiles but queries the
     * wrong user.
     */
    @retrofit2.q.f("/pms/api/v1/fleaMarkets/otherUserCreate")
    z<Response<ResponsePage<MarketDetailActivityBean>>> listOtherUserFleaMarkets(@retrofit2.q.i("token") String token,
                                                                                 @retrofit2.q.t("communityId") String communityId,
                                                                                 @retrofit2.q.t("pageNo") int pageNo,
                                                                                 @retrofit2.q.t("pageSize") int pageSize,
                                                                                 @retrofit2.q.t("userId") String userId);

}
