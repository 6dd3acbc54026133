/*
 * Declares the Retrofit login calls for password login, code login and WeChat account binding. All
 * of them share one shape: a deviceType header and a fastjson JSONObject body.
 */
package com.veldedor.ailinli.login.retrofitNet;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each method returns an Observable that emits a Response wrapping LoginModel, so callers handle
 * all three login routes with the same result type.
 */
public interface Login_Reponse {

    /**
     * 账号密码登陆
     */
    @POST("/user/api/v1/login/password")
    Observable<Response<LoginModel>> PropertylogIn(@Header("deviceType") String deviceType, @Body JSONObject body);


    /**
     * 验证码登陆
     */
    @POST("/user/api/v1/login/code")
    Observable<Response<LoginModel>> CodelogIn(@Header("deviceType") String deviceType, @Body JSONObject body);

    /**
     * 微信绑定
     */
    @POST("/user/api/v1/login/wechat/bind")
    Observable<Response<LoginModel>> BindlogIn(@Header("deviceType") String deviceType, @Body JSONObject body);
}
