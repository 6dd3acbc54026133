/*
 * Declares the POST that adds a community for the user. It sends the token header and a fastjson
 * JSONObject body to the path CommunityApi reads with GET.
 */
package com.veldedor.ailinli.community.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TokenApi {

    /**
     * 提交用户小区
     **/
    @POST("/pms/api/v1/userCommunities")
    Observable<Response<TokenBean_Add>> submitUserCommunity(@Header("token") String token, @retrofit2.http.Body JSONObject jsonbody);
}
