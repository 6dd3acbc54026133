/*
 * Declares the Retrofit endpoints for door access: listing a community's door devices and sending
 * door-control commands, either as path parameters or as a JSON body. Each call sends the session
 * token in a "token" header and returns an RxJava Observable.
 */
package com.veldedor.ailinli.door.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DoorApi {


    @GET("/pms/api/v1/doorControls/getCommunityAllAscDeviceList/{communityId}")
    Observable<Response<DoorList>> getCommunityDeviceList(@Header("token") String token, @Path("communityId") long communityId);

    /**
     * Sends the community id and control type as URL path segments, with no request body.
     */
    @PUT("/pms/api/v1/doorControls/doControl/{communityId}/{controlType}")
    Observable<Response> controlDoor(@Header("token") String token, @Path("communityId") long communityId,
                            @Path("controlType") int controlType);


    /**
     * Sends the control parameters as a fastjson object serialized into the request body, so the
     * server reads its keys rather than path segments.
     */
    @PUT("/pms/api/v1/doorControls/doControl")
    Observable<Response> controlDoorByJson(@Header("token") String token, @retrofit2.http.Body JSONObject object);


}
