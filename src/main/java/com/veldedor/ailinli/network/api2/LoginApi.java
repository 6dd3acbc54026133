/*
 * Declares a Retrofit DELETE, sent with no body, that carries both a token header and a deviceType
 * header and yields a Response with a String payload.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;

public interface LoginApi {

    @DELETE("/user/api/v1/login")
    Observable<Response<String>> logout(@Header("token") String authorization, @Header("deviceType") String deviceType);
}
