/*
 * Declares the Retrofit calls for registering, changing and resetting a password, and sending and
 * checking SMS codes. Each call posts form-encoded fields and returns an RxJava Observable of the
 * raw Response wrapper, which AccountPresenter subscribes to. The paths have no leading slash, so
 * Retrofit appends them to the base URL that create2 sets up.
 */
package com.veldedor.ailinli.login.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountApi {

    @FormUrlEncoded
    @POST("v1/jp/customer/register")
    Observable<Response> register(@Field("customerPhone") String customerPhone,
                         @Field("password") String password);

    /**
     * The access token goes in an HTTP header, while the passwords go in as form fields.
     */
    @FormUrlEncoded
    @POST("v1/jp/customer/updatePassword")
    Observable<Response> updatePassword(@Header("accessToken") String accessToken,
                               @Field("oldPassword") String oldPassword,
                               @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("v1/jp/sms/sendCode")
    Observable<Response> sendSmsCode(@Field("customerPhone") String customerPhone,
                            @Field("sendType") String sendType);

    @FormUrlEncoded
    @POST("v1/jp/customer/forgetPassword")
    Observable<Response> forgetPassword(@Field("customerPhone") String customerPhone,
                               @Field("password") String password);

    /**
     * Takes the same sendType field as sendSmsCode, so a caller passes matching values to both
     * calls.
     */
    @FormUrlEncoded
    @POST("v1/jp/sms/verifyCode")
    Observable<Response> verifySmsCode(@Field("customerPhone") String customerPhone,
                              @Field("smsCode") String smsCode,
                              @Field("sendType") String sendType);
}
