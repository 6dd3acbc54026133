package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Three paged repair queries. pageRepairs filters by status, type and executor and yields
 * RepairItemModel. pageRepairsForAdmin has no executor and yields RepairDetailsModel.
 * pageRepairPraise takes only the community and paging. Path strings are matched literally against
 * server routes.
 */
public interface RepairApi {

    // 后台分页查询申请
    @f("/pms/api/v1/applies/companyFindPage")
    z<Response<ResponsePage<RepairItemModel>>> pageRepairs(@i("token") String token,
                                                             @t("communityId") long communityId,
                                                             @t("status") int status,
                                                             @t("type") String type,
                                                             @t("executor") String executor,
                                                             @t("pageNo") int pageNo,
                                                             @t("pageSize") int pageSize);

    // 后台分页查询申请
    @f("/pms/api/v1/applies/companyFindPageForAdmain")
    z<Response<ResponsePage<RepairDetailsModel>>> pageRepairsForAdmin(@i("token") String token,
                                                                @t("communityId") long communityId,
                                                                @t("status") int status,
                                                                @t("type") String type,
                                                                @t("pageNo") int pageNo,
                                                                @t("pageSize") int pageSize);

    // 管理后台分页查询申请,好评；
    @f("/pms/api/v1/applies/companyFindPraisePage")
    z<Response<ResponsePage<RepairItemModel>>> pageRepairPraise(@i("token") String token,
                                                 @t("communityId") long communityId,
                                                 @t("pageNo") int pageNo,
                                                 @t("pageSize") int pageSize);

}
