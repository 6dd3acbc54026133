package com.veldedor.ailinli.community.api;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

public interface AreaApi {


    /**
     * 获取城市的所有区域
     */
    @f("/pms/api/v1/communities/getAreaByCity")
    z<Response<List<CommunityItem>>> fetchAreasByCity(@i("token") String token, @t("city") String city);

    /**
     * 根据条件搜索小区(包括areaId选择条件)
     **/
    @f("/pms/api/v1/communities/listAll")
    z<Response<List<CommunityItem>>> fetchCommunitiesByArea(@i("token") String token, @t("city") String city, @t("name") String keyword,@t("areaId") int areaId);

    /**
     * Same listAll path as fetchCommunitiesByArea, but without areaId. There areaId is a primitive
     * int, so a value is always passed.
     */
    @f("/pms/api/v1/communities/listAll")
    z<Response<List<CommunityItem>>> fetchCommunities(@i("token") String token, @t("city")String city, @t("name")String keyword);

}
