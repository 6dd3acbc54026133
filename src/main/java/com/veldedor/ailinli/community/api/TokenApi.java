package com.veldedor.ailinli.community.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.i;
import retrofit2.q.o;

/**
 * Posts to /pms/api/v1/userCommunities, the path CommunityApi.fetchUserCommunities reads page by
 * page.
 */
public interface TokenApi {

    /**
     * 提交用户小区
     **/
    @o("/pms/api/v1/userCommunities")
    z<Response<TokenBean_Add>> submitUserCommunity(@i("token") String token, @retrofit2.q.a_2 JSONObject jsonbody);
}
