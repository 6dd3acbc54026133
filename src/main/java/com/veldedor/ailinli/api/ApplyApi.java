package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

public interface ApplyApi {
    /**
     * The Response holds an Integer rather than a model.
     */
    @retrofit2.q.p("/pms/api/v1/applies")
    z<Response<Integer>> createApply(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);
}
