package com.veldedor.ailinli.login.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.z;

import retrofit2.q.a_2;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.o;
import retrofit2.q.t;

public interface WechatLoginApi {

    @f("/user/api/v1/appConfigs/appId")
    z<Response<String>> getAppId(@t("deviceType") String deviceType);

    @o("/pms/api/v1/login/wechat/web")
    z<Response<LoginModel>> loginWithWechat(@i("deviceType") String deviceType, @a_2 JSONObject body);
}
