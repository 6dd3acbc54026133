/*
 * Declares two POST calls that send a JSON body with the token header, one to the thumbs-up path
 * and one to its /link sub-path; both return a Response with no declared data type.
 */
package com.veldedor.ailinli.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

public interface ThumbsUpApi {
    @retrofit2.http.POST("/pms/api/v1/thumbsUps")
    Observable<Response> createThumbsUp(@retrofit2.http.Header("token") String token, @retrofit2.http.Body JSONObject jsonObject);
    @retrofit2.http.POST("/pms/api/v1/thumbsUps/link")
    Observable<Response> createThumbsUpLink(@retrofit2.http.Header("token")String token,@retrofit2.http.Body JSONObject jsonObject);
}
