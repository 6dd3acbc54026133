package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

public interface AttentionApi {
    /**
     * One call both follows and unfollows, and jsonObject decides which.
     */
    @retrofit2.q.p("/pms/api/v1/attentions/attentionOrNotAttention")
    z<Response> toggleAttention(@retrofit2.q.i("token") String token, @retrofit2.q.a_2 JSONObject jsonObject);
}
