/*
 * Retrofit interface that POSTs an evaluation as a fastjson JSONObject body with the token header;
 * the reply is a raw Response with no typed payload.
 */
package com.veldedor.ailinli.group_buy.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EvaluationSubmitApi {

    @POST("/shop/api/v1/merchandiseEvaluations")
    Observable<Response> submitEvaluation(
            @Header("token") String token,
            @Body JSONObject jsonObject
    );
}
