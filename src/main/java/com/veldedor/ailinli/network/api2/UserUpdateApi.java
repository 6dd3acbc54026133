/*
 * Posts a fastjson JSONObject to the pms users update path with the "token" header. How the body
 * is written depends on the converter registered with Retrofit.
 */
package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserUpdateApi {

    @POST("/pms/api/v1/users/update")
    Observable<Response> updateUser(@Header("token") String authorization, @Body JSONObject jsonObject);
}
