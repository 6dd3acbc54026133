package com.veldedor.ailinli.api.pms;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.a_2;
import retrofit2.q.i;
import retrofit2.q.p;
import retrofit2.q.s;

/**
 * Owner creation, apply creation and the two examine decisions. The houseOwnerId argument fills
 * the {houseOwnerId} placeholder, so the annotation name must keep matching that path segment.
 */
public interface HouseOwnerApi {

    // 创建业主
    @p("/pms/api/v1/houseOwners")
    z<Response<Integer>> createHouseOwner(@i("token") String token, @a_2 JSONObject houseOwnerModel);

    // 创建申请
    @p("/pms/api/v1/applies")
    z<Response<Integer>> createApply(@i("token") String token,
                                      @a_2 JSONObject applyModel);

    // 拒绝业主认证
    @p("/pms/api/v1/houseOwners/updateExamineRefuse/{houseOwnerId}")
    z<Response> refuseOwnerExamine(@i("token") String token,
                                    @s("houseOwnerId") String houseOwnerId);

    // 批准业主认证
    @p("/pms/api/v1/houseOwners/updateExamineAdopt/{houseOwnerId}")
    z<Response> approveOwnerExamine(@i("token") String token,
                                    @s("houseOwnerId") String houseOwnerId);

}
