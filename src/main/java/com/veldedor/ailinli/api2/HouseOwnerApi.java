/*
 * Declares the Retrofit endpoints for house-owner records under /pms/api/v1, each returning an
 * RxJava Observable of the app's Response wrapper and each sending the session token as a "token"
 * header. The address list and the owner pages are GET queries. Adding an owner posts a fastjson
 * JSONObject as the request body, removals are DELETEs keyed by an id in the path, and a code
 * request is a form-encoded POST. HouseOwnerPresenter schedules these calls and passes their
 * results to its views.
 */
package com.veldedor.ailinli.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HouseOwnerApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null searchTitle sends no
     * findUnit filter at all.
     */
    @GET("/pms/api/v1/houses/listAllFormMobile")
    Observable<Response<List<AddAddressModel>>> queryAddressList(@Header("token") String token,
                                                       @Query("communityId") long communityId,
                                                       @Query("userId") String userId,
                                                       @Query("findUnit") @io.reactivex.annotations.Nullable String searchTitle,
                                                       @Query("parentId") String parentHouseId);

    /**
     * 功能描述: 新增房主
     */
    @POST("/pms/api/v1/houseOwners")
    Observable<Response> addHouseOwner(@Header("token") String token,
                              @Body JSONObject houseOwnerAddDTO);

    /**
     * 功能描述: 新增房主
     */
    @POST("/pms/api/v1/houseOwners/houseOwnerNewAddDTO")
    Observable<Response> addHouseOwnerNew(@Header("token") String token,
                              @Body JSONObject houseOwnerAddDTO);

    /**
     * Deletes through the plain houseOwners/{id} path and is used by unbindAsMember; unbindAsOwner
     * uses the deleteProprietor path instead.
     */
    @DELETE("/pms/api/v1/houseOwners/{houseOwnerId}")
    Observable<Response> deleteHouseOwner(@Header("token") String token,
                                 @Path("houseOwnerId") String id);

    /**
     * Pages are selected by pageNo and pageSize, and each page holds items of the MyHouseItemModel
     * type that MyHouseAdapter binds.
     */
    @GET("/pms/api/v1/houseOwners")
    Observable<Response<ResponsePage<MyHouseItemModel>>> queryHouseOwners(@Header("token") String token,
                                                                @Query("communityId") long communityId,
                                                                @Query("ownerUserId") String ownerUserId,
                                                                @Query("pageNo") int page,
                                                                @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("/pms/api/v1/houseOwners/sendCode/{phoneNumber}")
    Observable<Response> sendCode(@Header("token") String token,
                         @Path("phoneNumber") String phoneNumber,
                         @Field("phoneNumber") String params);

    /**
     * Removes the record through the deleteProprietor path segment, called by unbindAsOwner.
     */
    @DELETE("/pms/api/v1/houseOwners/deleteProprietor/{houseOwnerId}")
    Observable<Response> deleteProprietor(@Header("token") String token,
                                 @Path("houseOwnerId") String id);
}
