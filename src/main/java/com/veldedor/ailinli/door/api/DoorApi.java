package com.veldedor.ailinli.door.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.p;
import retrofit2.q.s;

/**
 * The two doControl declarations share a base path. One puts communityId and controlType in the
 * URL, the other puts them in a JSON body.
 */
public interface DoorApi {


    @f("/pms/api/v1/doorControls/getCommunityAllAscDeviceList/{communityId}")
    z<Response<DoorList>> getCommunityDeviceList(@i("token") String token, @s("communityId") long communityId);

    @p("/pms/api/v1/doorControls/doControl/{communityId}/{controlType}")
    z<Response> controlDoor(@i("token") String token, @s("communityId") long communityId,
                            @s("controlType") int controlType);


    @p("/pms/api/v1/doorControls/doControl")
    z<Response> controlDoorByJson(@i("token") String token, @retrofit2.q.a_2 JSONObject object);


}
