/*
 * Retrofit service that loads the home screen message for one community id, with the session token
 * in a header, emitted as an RxJava Observable.
 */
package com.veldedor.ailinli.index.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface Main_Reponse {

    @GET("/pms/api/v1/systemBanners/homeMessage")
    Observable<Response<MainFragmentModle>> FindWorkbenchList(@Header("token") String token, @Query("communityId") String communityId);

}
