/*
 * Deletes, updates and fixes user face records on the pms service, each call carrying the "token"
 * header and returning an untyped Response. As with all Retrofit Observables here, nothing is sent
 * until subscription, and each new subscription sends the request again.
 */
package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserFaceApi {

    @DELETE("/pms/api/v1/userFaces/{userFaceId}")
    Observable<Response> deleteUserFace(@Header("token") String authorization, @Path("userFaceId") long userFaceId);

    @PUT("/pms/api/v1/userFaces")
    Observable<Response> updateUserFace(@Header("token") String authorization, @Body JSONObject object);

    /**
     * communityId and userId are both path segments and must be non-null. Their order in the URL
     * follows the template, not the parameter list.
     */
    @POST("/pms/api/v1/hikCompare/fixByUserSelf/{communityId}/{userId}")
    Observable<Response> fixHikCompareByUser(@Header("token") String authorization, @Path("communityId") String communityId, @Path("userId") String userId);
}
