/*
 * Declares the Retrofit calls for picking a community: the areas of a city, and communities
 * filtered by city, name keyword and, optionally, area id. Each call sends the token in a "token"
 * header and emits a Response wrapping a list.
 */
package com.veldedor.ailinli.community.api;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AreaApi {


    /**
     * 获取城市的所有区域
     */
    @GET("/pms/api/v1/communities/getAreaByCity")
    Observable<Response<List<CommunityItem>>> fetchAreasByCity(@Header("token") String token, @Query("city") String city);

    /**
     * 根据条件搜索小区(包括areaId选择条件)
     **/
    @GET("/pms/api/v1/communities/listAll")
    Observable<Response<List<CommunityItem>>> fetchCommunitiesByArea(@Header("token") String token, @Query("city") String city, @Query("name") String keyword,@Query("areaId") int areaId);

    /**
     * Uses the same endpoint as fetchCommunitiesByArea but sends no areaId, so the server gets no
     * area filter; Retrofit leaves out any query value that is null.
     */
    @GET("/pms/api/v1/communities/listAll")
    Observable<Response<List<CommunityItem>>> fetchCommunities(@Header("token") String token, @Query("city")String city, @Query("name")String keyword);

}
