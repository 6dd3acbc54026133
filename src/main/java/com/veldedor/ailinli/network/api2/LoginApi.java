package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.b;
import retrofit2.q.i;

public interface LoginApi {

    /**
     * This path sits under /user, while most endpoints here sit under /pms.
     */
    @b("/user/api/v1/login")
    z<Response<String>> login(@i("token") String authorization, @i("deviceType") String deviceType);
}
