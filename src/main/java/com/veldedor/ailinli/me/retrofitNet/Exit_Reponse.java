/*
 * Declares a Retrofit call that posts a sign-out request, passing the access token as a request
 * header and emitting the server's generic Response through an RxJava Observable.
 */
package com.veldedor.ailinli.me.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Exit_Reponse {

    /**
     * 用户退出登录
     */
    @POST("v1/jp/customer/signOut")
    Observable<Response> SignOut(@Header("accessToken")String accesstoken);
}
