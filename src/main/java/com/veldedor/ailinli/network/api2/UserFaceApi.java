package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.a;
import retrofit2.q.b;
import retrofit2.q.i;
import retrofit2.q.o;
import retrofit2.q.p;
import retrofit2.q.s;

public interface UserFaceApi {

    /**
     * The face id is a long here, while the ids in fixHikCompareByUser are Strings.
     */
    @b("/pms/api/v1/userFaces/{userFaceId}")
    z<Response> deleteUserFace(@i("token") String authorization, @s("userFaceId") long userFaceId);

    @p("/pms/api/v1/userFaces")
    z<Response> updateUserFace(@i("token") String authorization, @a JSONObject object);

    /**
     * The placeholders {communityId} and {userId} must keep the names given to the two parameters
     * below.
     */
    @o("/pms/api/v1/hikCompare/fixByUserSelf/{communityId}/{userId}")
    z<Response> fixHikCompareByUser(@i("token") String authorization, @s("communityId") String communityId, @s("userId") String userId);
}
