/*
 * Declares Retrofit PUT endpoints for house-owner records: creating an owner and an apply from
 * free-form JSONObject bodies, and refusing or approving an owner's examination by an id placed in
 * the URL path. Each call carries the token header and yields an Observable.
 */
package com.veldedor.ailinli.api.pms;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The two create calls read an Integer inside the Response, the examine calls an untyped Response;
 * Retrofit URL-encodes houseOwnerId before putting it into the path.
 */
public interface HouseOwnerApi {

    // 创建业主
    @PUT("/pms/api/v1/houseOwners")
    Observable<Response<Integer>> createHouseOwner(@Header("token") String token, @Body JSONObject houseOwnerModel);

    // 创建申请
    @PUT("/pms/api/v1/applies")
    Observable<Response<Integer>> createApply(@Header("token") String token,
                                      @Body JSONObject applyModel);

    // 拒绝业主认证
    @PUT("/pms/api/v1/houseOwners/updateExamineRefuse/{houseOwnerId}")
    Observable<Response> refuseOwnerExamine(@Header("token") String token,
                                    @Path("houseOwnerId") String houseOwnerId);

    // 批准业主认证
    @PUT("/pms/api/v1/houseOwners/updateExamineAdopt/{houseOwnerId}")
    Observable<Response> approveOwnerExamine(@Header("token") String token,
                                    @Path("houseOwnerId") String houseOwnerId);

}
