/*
 * Declares the JSON-body login calls for password login, SMS code login and WeChat binding. Each
 * call sends a deviceType header and a fastjson object, and yields a Response that carries a
 * LoginModel for LoginPresenter.
 */
package com.veldedor.ailinli.login.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * A leading slash makes Retrofit resolve these paths from the host root, so any path part of
     * the base URL is dropped.
     */
    @POST("/user/api/v1/login/password")
    Observable<Response<LoginModel>> loginWithPassword(@Header("deviceType") String deviceType, @Body JSONObject body);

    @POST("/pms/api/v1/login/code")
    Observable<Response<LoginModel>> loginWithCode(@Header("deviceType") String deviceType, @Body JSONObject body);

    @POST("/pms/api/v1/login/wechat/bind")
    Observable<Response<LoginModel>> bindWechat(@Header("deviceType") String deviceType, @Body JSONObject body);
}
