/*
 * Declares the two WeChat login calls: a GET that fetches an app id for a device type, and a POST
 * that trades a WeChat code and state for a LoginModel.
 */
package com.veldedor.ailinli.login.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WechatLoginApi {

    @GET("/user/api/v1/appConfigs/appId")
    Observable<Response<String>> getAppId(@Query("deviceType") String deviceType);

    @POST("/pms/api/v1/login/wechat/web")
    Observable<Response<LoginModel>> loginWithWechat(@Header("deviceType") String deviceType, @Body JSONObject body);
}
