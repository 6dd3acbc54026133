package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

public interface SignUpApi {
    @retrofit2.q.o("/pms/api/v1/eventSignUps")
    z<Response> createEventSignUp(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);

    /**
     * The phone number is placed in the path, and no JSONObject is sent.
     */
    @retrofit2.q.o("/pms/api/v1/eventSignUps/sendCode/{phoneNumber}")
    z<Response> sendSignUpCode(@retrofit2.q.i("token") String token, @retrofit2.q.s("phoneNumber") String phoneNumber);

}
