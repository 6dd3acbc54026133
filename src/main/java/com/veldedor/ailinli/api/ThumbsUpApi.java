package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

public interface ThumbsUpApi {
    /**
     * Same path as MarketApi.createThumbsUp, declared here as a bare Response.
     */
    @retrofit2.q.o("/pms/api/v1/thumbsUps")
    z<Response> createThumbsUp(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);
    @retrofit2.q.o("/pms/api/v1/thumbsUps/link")
    z<Response> createThumbsUpLink(@retrofit2.q.i("token")String token,@retrofit2.q.a_2 JSONObject jsonObject);
}
