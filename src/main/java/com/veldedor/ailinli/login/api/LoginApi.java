package com.veldedor.ailinli.login.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.z;

import retrofit2.q.a_2;
import retrofit2.q.i;
import retrofit2.q.o;

public interface LoginApi {

    @o("/user/api/v1/login/password")
    z<Response<LoginModel>> loginWithPassword(@i("deviceType") String deviceType, @a_2 JSONObject body);

    @o("/pms/api/v1/login/code")
    z<Response<LoginModel>> loginWithCode(@i("deviceType") String deviceType, @a_2 JSONObject body);

    @o("/pms/api/v1/login/wechat/bind")
    z<Response<LoginModel>> bindWechat(@i("deviceType") String deviceType, @a_2 JSONObject body);
}
