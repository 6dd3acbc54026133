/*
 * Declares one GET call that lists moment banners for a community; communityId is a query
 * parameter, and Retrofit leaves it out of the query when it is null.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import io.reactivex.Observable;

import java.util.List;

public interface BannerApi {
    @retrofit2.http.GET("/pms/api/v1/momentsBanners/listAll")
    Observable<Response<List<MainFragmentModle.BannerListVOBean>>> listMomentBanners(@retrofit2.http.Header("token") String token, @retrofit2.http.Query("communityId") String communityId);
}
