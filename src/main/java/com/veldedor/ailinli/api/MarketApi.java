package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.z;

/**
 * Flea market, event bazaar and thumbs-up endpoints. Every call takes the token and returns a
 * wrapped Response.
 */
public interface MarketApi {
    /**
     * Same path as listFleaMarkets. This variant also sends showComment.
     */
    @retrofit2.q.f("/pms/api/v1/fleaMarkets")
    z<Response<ResponsePage<MarketDetailActivityBean>>> listFleaMarketsWithComments(@retrofit2.q.i("token") String token,
                                                                                    @retrofit2.q.t("communityId") String communityId,
                                                                                    @retrofit2.q.t("showComment") boolean showComment,
                                                                                    @retrofit2.q.t("pageNo") int pageNo,
                                                                                    @retrofit2.q.t("pageSize") int pageSize);

    /**
     * Sends no showComment key at all, only communityId and paging.
     */
    @retrofit2.q.f("/pms/api/v1/fleaMarkets")
    z<Response<ResponsePage<MarketDetailActivityBean>>> listFleaMarkets(@retrofit2.q.i("token") String token,
                                                                        @retrofit2.q.t("communityId") String communityId,
                                                                        @retrofit2.q.t("pageNo") int pageNo,
                                                                        @retrofit2.q.t("pageSize") int pageSize);

    /**
     * fleaMarketId is a String here, while deleteEventBazaar takes its id as a long.
     */
    @retrofit2.q.f("/pms/api/v1/fleaMarkets/fleaMarketAndComments/{fleaMarketId}")
    z<Response<MarketDetailActivityBean>> getFleaMarketDetail(@retrofit2.q.i("token") String token, @retrofit2.q.s("fleaMarketId") String fleaMarketId);

    @retrofit2.q.f("/pms/api/v1/moments/getMomentAndComment/{momentsId}")
    z<Response<MeMoodModel>> getMomentAndComment(@retrofit2.q.i("token") String token, @retrofit2.q.s("momentsId") String momentsId);

    /**
     * Shares its path with createEventBazaar. The two differ only in their method annotation and
     * return type.
     */
    @retrofit2.q.p("/pms/api/v1/eventBazaars")
    z<Response> updateEventBazaar(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);

    @retrofit2.q.b_2("/pms/api/v1/eventBazaars/{eventBazaarId}")
    z<Response> deleteEventBazaar(@retrofit2.q.i("token") String token, @retrofit2.q.s("eventBazaarId") long eventBazaarId);

    /**
     * The Response carries a CommentModel, not a bazaar model.
     */
    @retrofit2.q.o("/pms/api/v1/eventBazaars")
    z<Response<CommentModel>> createEventBazaar(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);

    /**
     * Same path as ThumbsUpApi.createThumbsUp, but declared here as Response<String>.
     */
    @retrofit2.q.o("/pms/api/v1/thumbsUps")
    z<Response<String>> createThumbsUp(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);
}
