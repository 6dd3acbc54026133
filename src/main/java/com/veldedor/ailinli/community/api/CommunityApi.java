package com.veldedor.ailinli.community.api;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * /userCommunities is also the path TokenApi.submitUserCommunity posts to; here it is read page by
 * page.
 */
public interface CommunityApi {

    /**
     * 分页获取用户自己的小区
     **/
    @f("/pms/api/v1/userCommunities")
    z<Response<ResponsePage<CommunityItem>>>fetchUserCommunities(@i("token") String token, @t("pageNo") int pageNo, @t("pageSize") int pageSize);

    /**
     * 分页获取小区列表
     **/
    @f("/pms/api/v1/communities/listCommunity")
    z<Response<ResponsePage<CommunityItem>>> fetchCommunityPage(@i("token") String token, @t("pageNo") int pageNo, @t("pageSize") int pageSize);

}
