package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.a;
import retrofit2.q.i;
import retrofit2.q.o;

public interface UserUpdateApi {

    /**
     * No keys of the JSONObject are fixed here, so the caller decides them.
     */
    @o("/pms/api/v1/users/update")
    z<Response> updateUser(@i("token") String authorization, @a JSONObject jsonObject);
}
