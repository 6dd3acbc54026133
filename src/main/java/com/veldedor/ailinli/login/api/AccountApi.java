package com.veldedor.ailinli.login.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.c_2;
import retrofit2.q.e_2;
import retrofit2.q.i;
import retrofit2.q.o;

public interface AccountApi {

    @e_2
    @o("v1/jp/customer/register")
    z<Response> register(@c_2("customerPhone") String customerPhone,
                         @c_2("password") String password);

    @e_2
    @o("v1/jp/customer/updatePassword")
    z<Response> updatePassword(@i("accessToken") String accessToken,
                               @c_2("oldPassword") String oldPassword,
                               @c_2("newPassword") String newPassword);

    @e_2
    @o("v1/jp/sms/sendCode")
    z<Response> sendSmsCode(@c_2("customerPhone") String customerPhone,
                            @c_2("sendType") String sendType);

    @e_2
    @o("v1/jp/customer/forgetPassword")
    z<Response> forgetPassword(@c_2("customerPhone") String customerPhone,
                               @c_2("password") String password);

    @e_2
    @o("v1/jp/sms/verifyCode")
    z<Response> verifySmsCode(@c_2("customerPhone") String customerPhone,
                              @c_2("smsCode") String sendCode,
                              @c_2("sendType") String sendType);
}
