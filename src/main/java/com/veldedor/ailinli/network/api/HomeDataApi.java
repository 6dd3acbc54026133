/*
 * Declares the Retrofit calls for home screen data and the weather. Each call sends the token in a
 * "token" header and returns a lazy RxJava Observable, so no request is sent until it is
 * subscribed. Because each path starts with "/", it resolves from the host root, not under any
 * path in the base URL.
 */
package com.veldedor.ailinli.network.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.model.weatherBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeDataApi {

    /**
     * Same shape as fetchHomeDataToB, but a different path; communityId goes in the query string.
     */
    @GET("/pms/api/v1/index/homeDataToC")
    Observable<Response<MainFragmentModle>> fetchHomeDataToC(@Header("token") String token, @Query("communityId") String communityId);

    @GET("/pms/api/v1/index/homeDataToB")
    Observable<Response<MainFragmentModle>> fetchHomeDataToB(@Header("token") String token, @Query("communityId") String communityId);

    /**
     * The city is put into the path, and Retrofit URL-encodes it by default.
     */
    @GET("/pms/api/v1/index/getWeather/{city}")
    Observable<Response<weatherBean>> fetchWeather(@Header("token") String token, @Path("city") String city);
}
