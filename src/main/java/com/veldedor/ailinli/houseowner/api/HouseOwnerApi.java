/*
 * Declares the Retrofit endpoints for house-owner and family-relation calls. Every method sends
 * the session token in a "token" header and returns an RxJava Observable that emits the shared
 * Response wrapper. Ids travel as query parameters or path segments, and only the two write calls
 * carry a fastjson JSONObject body.
 */
package com.veldedor.ailinli.houseowner.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.relation.model.MyFamilyModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HouseOwnerApi {

    /**
     * The JSONObject is sent as the request body, so the caller decides which fields go to the
     * server.
     */
    @PUT("/pms/api/v1/houseOwners")
    Observable<Response> updateHouseOwner(@Header("token") String token, @Body JSONObject jsonObject);

    @POST("/pms/api/v1/houseOwners/ownerOrTenantSaveRelatives")
    Observable<Response> saveOwnerOrTenantRelatives(@Header("token") String token, @Body JSONObject jsonObject);
    /**
     * Both list lookups pass communityId as a query parameter, so an id of 12 becomes
     * "?communityId=12", and each reply's data is typed as a list of MyFamilyModel.
     */
    @GET("/pms/api/v1/houseOwners/selectTenant")
    Observable<Response<List<MyFamilyModel>>> selectTenant(@Header("token") String token, @Query("communityId")String communityId);
    @GET("/pms/api/v1/houseOwners/selectRelation")
    Observable<Response<List<MyFamilyModel>>> selectRelation(@Header("token") String token,@Query("communityId")String communityId);
    /**
     * Both path values are put into the URL in order, so the caller must pass the community id
     * first and the owner user id second.
     */
    @DELETE("/pms/api/v1/houseOwners/deleteMyFamilyMembers/{communityId}/{ownerUserId}")
    Observable<Response> deleteMyFamilyMember(@Header("token") String token, @Path("communityId")String communityId, @Path("ownerUserId")String ownerUserId);
    /**
     * The reply's data is typed as Boolean here, while judgeIsOwner below returns a raw Response,
     * so callers of that one must read and cast the data themselves.
     */
    @GET("/pms/api/v1/houseOwners/judgeIsOwnerOrTenant/{communityId}")
    Observable<Response<Boolean>> judgeIsOwnerOrTenant(@Header("token") String token, @Path("communityId")String communityId);
    @GET("/pms/api/v1/houseOwners/judgeIsOwner/{communityId}")
    Observable<Response> judgeIsOwner(@Header("token") String token,@Path("communityId")String communityId);
    /**
     * Refuse and approve send no body. Only the houseOwnerId in the path selects the record.
     */
    @PUT("/pms/api/v1/houseOwners/updateExamineRefuse/{houseOwnerId}")
    Observable<Response> refuseExamine(@Header("token") String token, @Path("houseOwnerId") String houseOwnerId);
    @PUT("/pms/api/v1/houseOwners/updateExamineAdopt/{houseOwnerId}")
    Observable<Response> approveExamine(@Header("token") String token, @Path("houseOwnerId") String houseOwnerId);  //审核通过
}
