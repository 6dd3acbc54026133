/*
 * Declares the Retrofit calls for SMS codes, registration and password changes. Every call is
 * form-encoded: each @Field becomes one key=value pair in the request body. Each call returns an
 * untyped Response Observable, so the caller reads only the result's shared fields. ResetPwd also
 * carries the login token as an accessToken header.
 */
package com.veldedor.ailinli.login.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * These paths have no leading slash, so Retrofit resolves them against the base URL's path. The
 * login interfaces use paths starting with "/", which replace the base path instead.
 */
public interface Reg_Reponse {
    //  获取短信验证码
    @FormUrlEncoded
    @POST("v1/jp/sms/sendCode")
    Observable<Response> GetVerificationCode(@Field("customerPhone") String customerPhone, @Field("sendType") String sendType);

    //  校验短信验证码
    @FormUrlEncoded
    @POST("v1/jp/sms/verifyCode")
    Observable<Response> ToVerificationCode(@Field("customerPhone") String customerPhone, @Field("smsCode") String smsCode, @Field("sendType") String sendType);

    //  用户注册
    @FormUrlEncoded
    @POST("v1/jp/customer/register")
    Observable<Response> UserRegister(@Field("customerPhone") String customerPhone, @Field("password") String password);

    //  忘记密码校验验证码后的更新密码
    @FormUrlEncoded
    @POST("v1/jp/customer/forgetPassword")
    Observable<Response> UserUpdatePwd(@Field("customerPhone") String customerPhone, @Field("password") String password);

    //  登录后的修改密码
    @FormUrlEncoded
    @POST("v1/jp/customer/updatePassword")
    Observable<Response> ResetPwd(@Header("accessToken") String accessToken, @Field("oldPassword") String oldPassword,@Field("newPassword") String newPassword);

}
