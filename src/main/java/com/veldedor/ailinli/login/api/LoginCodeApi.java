package com.veldedor.ailinli.login.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.a_2;
import retrofit2.q.i;
import retrofit2.q.o;

public interface LoginCodeApi {

    @o("/user/api/v1/login/sendCode")
    z<Response<Boolean>> sendLoginCode(@i("deviceType") String deviceType, @a_2 String body);

}
