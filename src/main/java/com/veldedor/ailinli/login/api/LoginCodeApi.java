/*
 * Declares one call that asks for a login code, sending the raw string body as given and getting
 * back a Boolean Response.
 */
package com.veldedor.ailinli.login.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginCodeApi {

    @POST("/user/api/v1/login/sendCode")
    Observable<Response<Boolean>> sendLoginCode(@Header("deviceType") String deviceType, @Body String body);

}
