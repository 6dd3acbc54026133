/*
 * Declares the Retrofit endpoint for the group build list: a GET that sends the token as a header
 * and the community id, type, page number and page size as query parameters, returning an RxJava
 * Observable.
 */
package com.veldedor.ailinli.groupbuild.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.gruop_build.model.group_build_model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GroupBuildApi {

    //获取党建
    @GET("pms/api/v1/partyBuildings/listAll")
    Observable<Response<group_build_model>> fetchGroupBuilds(@Header("token") String token, @Query("communityId") long communityId, @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
