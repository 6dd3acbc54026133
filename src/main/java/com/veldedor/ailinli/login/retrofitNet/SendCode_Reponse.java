/*
 * Declares one Retrofit call that asks the server to send a login verification code to a phone
 * number.
 */
package com.veldedor.ailinli.login.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The phone travels as a URL query parameter even though the request is a POST.
 */
public interface SendCode_Reponse {

    /**
     * 发送验证码
     */
    @POST("/user/api/v1/login/sendCode")
    Observable<Response<Boolean>> SendCode(@Header("deviceType") String deviceType, @Query("phone") String phone);


}
