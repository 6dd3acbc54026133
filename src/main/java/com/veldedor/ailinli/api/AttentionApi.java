/*
 * Declares one PUT call that sends a JSON body under the token header to turn attention on or off;
 * the response has no declared data type.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

public interface AttentionApi {
    @retrofit2.http.PUT("/pms/api/v1/attentions/attentionOrNotAttention")
    Observable<Response> toggleAttention(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);
}
