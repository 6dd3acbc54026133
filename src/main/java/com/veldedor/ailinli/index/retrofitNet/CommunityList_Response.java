/*
 * Retrofit service that fetches every community for a given city as an RxJava stream, sending the
 * session token in the "token" request header.
 */
package com.veldedor.ailinli.index.retrofitNet;

import com.veldedor.ailinli.add_community.model.communityInfo;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CommunityList_Response {

    @GET("/pms/api/v1/communities/listAll")
    Observable<Response<List<communityInfo>>> communityList(@Header("token") String token, @Query("city") String city);

}
