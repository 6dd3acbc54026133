/*
 * Retrofit interface with two paged GET requests, one for the company side and one for the
 * customer side, both returning a ResponsePage of RepairDetailsModel wrapped in Response. Both
 * send the token as a header and the community, status and paging values as query parameters. Each
 * call returns an Observable that performs the request only when it is subscribed.
 */
package com.veldedor.ailinli.repair.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface RepairDetailsApi {

    // 商家获取评价列表
    @GET("/pms/api/v1/applies/companyFindPraisePage")
    Observable<Response<ResponsePage<RepairDetailsModel>>> findCompanyPraisePage(
            @Header("token") String token,
            @Query("communityId") String communityId,
            @Query("status") int status,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    // 用户获取评论列表
    @GET("/pms/api/v1/applies/praisePageForCustomer")
    Observable<Response<ResponsePage<RepairDetailsModel>>> findCustomerPraisePage(
            @Header("token") String token,
            @Query("communityId") String communityId,
            @Query("status") int status,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );
}
