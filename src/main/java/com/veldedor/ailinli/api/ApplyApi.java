/*
 * Declares one PUT call that sends a JSON body with the token header and expects Integer data in
 * the response.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

public interface ApplyApi {
    @retrofit2.http.PUT("/pms/api/v1/applies")
    Observable<Response<Integer>> createApply(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);
}
