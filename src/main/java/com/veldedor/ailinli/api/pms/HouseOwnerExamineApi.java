/*
 * Declares one paged GET that lists owner-examination requests for a community, filtered by a
 * numeric status, with the token sent as a header.
 */
package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * All four query values are primitives, so every request carries status, communityId, pageNo and
 * pageSize; the server defines which status number means what.
 */
public interface HouseOwnerExamineApi {

    // 分页查询业主认证请求
    @GET("/pms/api/v1/houseOwners/examineOwner")
    Observable<Response<ResponsePage<AuthenticItemModel>>> pageExamineOwners(@Header("token") String token,
                                                                    @Query("status") int status,
                                                                    @Query("communityId") long communityId,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);

}
