/*
 * Declares two paged GET calls, for the user's own communities and for the full community list,
 * each taking the token header plus pageNo and pageSize and emitting a ResponsePage of
 * CommunityItem. The user path is the same one TokenApi posts to.
 */
package com.veldedor.ailinli.community.api;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CommunityApi {

    /**
     * 分页获取用户自己的小区
     **/
    @GET("/pms/api/v1/userCommunities")
    Observable<Response<ResponsePage<CommunityItem>>>fetchUserCommunities(@Header("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分页获取小区列表
     **/
    @GET("/pms/api/v1/communities/listCommunity")
    Observable<Response<ResponsePage<CommunityItem>>> fetchCommunityPage(@Header("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

}
