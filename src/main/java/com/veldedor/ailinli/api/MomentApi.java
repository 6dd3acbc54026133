package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.z;

/**
 * Lists and deletes the token user's moments and flea markets.
 */
public interface MomentApi {
    @retrofit2.q.f("/pms/api/v1/moments/pageUserCreate")
    z<Response<ResponsePage<MeMoodModel>>> listUserMoments(@retrofit2.q.i("token") String token,
                                                           @retrofit2.q.t("communityId") String communityId,
                                                           @retrofit2.q.t("showComment") boolean showComment,
                                                           @retrofit2.q.t("pageNo") int pageNo,
                                                           @retrofit2.q.t("pageSize") int pageSize);

    /**
     * Same path as listCommunityMoments. This variant adds isAttention.
     */
    @retrofit2.q.f("/pms/api/v1/moments/pageUserCanSee")
    z<Response<ResponsePage<MeMoodModel>>> listMomentsVisibleToUser(@retrofit2.q.i("token") String token,
                                                                    @retrofit2.q.t("communityId") String communityId,
                                                                    @retrofit2.q.t("showComment") boolean showComment,
                                                                    @retrofit2.q.t("thisDistrict") boolean thisDistrict,
                                                                    @retrofit2.q.t("isAttention") boolean isAttention,
                                                                    @retrofit2.q.t("pageNo") int pageNo,
                                                                    @retrofit2.q.t("pageSize") int pageSize);
    /**
     * Sends no isAttention key. Otherwise it is identical to listMomentsVisibleToUser.
     */
    @retrofit2.q.f("/pms/api/v1/moments/pageUserCanSee")
    z<Response<ResponsePage<MeMoodModel>>> listCommunityMoments(@retrofit2.q.i("token") String token,
                                                                    @retrofit2.q.t("communityId") String communityId,
                                                                    @retrofit2.q.t("showComment") boolean showComment,
                                                                    @retrofit2.q.t("thisDistrict") boolean thisDistrict,
                                                                    @retrofit2.q.t("pageNo") int pageNo,
                                                                    @retrofit2.q.t("pageSize") int pageSize);
    /**
     * The placeholder is momentsId, and the annotation string must match it. The Java name
     * momentId does not reach the request.
     */
    @retrofit2.q.b_2("/pms/api/v1/moments/{momentsId}")
    z<Response> deleteMoment(@retrofit2.q.i("token") String token, @retrofit2.q.s("momentsId") String momentId);

    /**
     * Pages the flea markets the user created, with the same communityId, showComment and paging
     * parameters as listUserMoments.
     */
    @retrofit2.q.f("/pms/api/v1/fleaMarkets/pageUserCreate")
    z<Response<ResponsePage<MarketDetailActivityBean>>> listUserFleaMarkets(@retrofit2.q.i("token") String token,
                                                                            @retrofit2.q.t("communityId") String communityId,
                                                                            @retrofit2.q.t("showComment") boolean showComment,
                                                                            @retrofit2.q.t("pageNo") int pageNo,
                                                                            @retrofit2.q.t("pageSize") int pageSize);

    /**
     * fleaMarketId is a String here, while MarketApi.deleteEventBazaar takes a long.
     */
    @retrofit2.q.b_2("/pms/api/v1/fleaMarkets/{fleaMarketId}")
    z<Response> deleteFleaMarket(@retrofit2.q.i("token") String token, @retrofit2.q.s("fleaMarketId") String fleaMarketId);

}
