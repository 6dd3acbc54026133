/*
 * Declares one Retrofit call that fetches a single event bazaar detail by its numeric id, which
 * fills the URL path, with the token sent as a header.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface EventBazaarApi {

    /**
     * 活动详情
     */
    @GET("/pms/api/v1/eventBazaars/selectByIdNotSiteId/{eventBazaarId}")
    Observable<Response<MarketDetailActivityBean>> getEventBazaarById(@Header("token") String token,
                                                             @Path("eventBazaarId") long eventBazaarId);
}
