/*
 * Declares two POST calls: one creates an event sign-up from a JSON body, the other sends a code
 * to a phone number that fills the path segment.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

public interface SignUpApi {
    @retrofit2.http.POST("/pms/api/v1/eventSignUps")
    Observable<Response> createEventSignUp(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);

    @retrofit2.http.POST("/pms/api/v1/eventSignUps/sendCode/{phoneNumber}")
    Observable<Response> sendSignUpCode(@retrofit2.http.Header("token") String token, @retrofit2.http.Path("phoneNumber") String phoneNumber);

}
