package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Paged query of owner certification requests for one community. status and communityId are
 * primitives, so every call must supply a concrete value; neither can be left out.
 */
public interface HouseOwnerExamineApi {

    // 分页查询业主认证请求
    @f("/pms/api/v1/houseOwners/examineOwner")
    z<Response<ResponsePage<AuthenticItemModel>>> pageExamineOwners(@i("token") String token,
                                                                    @t("status") int status,
                                                                    @t("communityId") long communityId,
                                                                    @t("pageNo") int pageNo,
                                                                    @t("pageSize") int pageSize);

}
