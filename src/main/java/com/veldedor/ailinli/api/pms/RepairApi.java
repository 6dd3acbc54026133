/*
 * Declares paged GET endpoints over the apply records of a community. One filters by status, type
 * and executor. An admin variant drops the executor filter and returns RepairDetailsModel pages
 * instead of RepairItemModel. A praise listing takes only community and paging. Each call sends
 * the token header and returns an Observable of a paged Response.
 */
package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.RepairItemModel;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit drops the String filters type and executor from the URL when they are null, but the int
 * and long parameters are always sent, so the status filter cannot be left out this way.
 */
public interface RepairApi {

    // 后台分页查询申请
    @GET("/pms/api/v1/applies/companyFindPage")
    Observable<Response<ResponsePage<RepairItemModel>>> pageRepairs(@Header("token") String token,
                                                             @Query("communityId") long communityId,
                                                             @Query("status") int status,
                                                             @Query("type") String type,
                                                             @Query("executor") String executor,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize);

    // 后台分页查询申请
    @GET("/pms/api/v1/applies/companyFindPageForAdmain")
    Observable<Response<ResponsePage<RepairDetailsModel>>> pageRepairsForAdmin(@Header("token") String token,
                                                                @Query("communityId") long communityId,
                                                                @Query("status") int status,
                                                                @Query("type") String type,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    // 管理后台分页查询申请,好评；
    @GET("/pms/api/v1/applies/companyFindPraisePage")
    Observable<Response<ResponsePage<RepairItemModel>>> pageRepairPraise(@Header("token") String token,
                                                 @Query("communityId") long communityId,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

}
