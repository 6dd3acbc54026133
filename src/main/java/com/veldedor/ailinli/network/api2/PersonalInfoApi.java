/*
 * Reads background pictures, and reads or updates one user's personal information, all on the pms
 * service with the "token" header. The update returns an untyped Response; the read fills a
 * GroupInfoModel for the userId in the path.
 */
package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.BackgoundModel;
import com.veldedor.ailinli.me.model.GroupInfoModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PersonalInfoApi {

    @GET("/pms/api/v1/backgroundPictures/selectAllNotSiteId")
    Observable<Response<List<BackgoundModel>>> listAllBackgrounds(@Header("token") String authorization);

    @PUT("/pms/api/v1/userFaces/updateMyPersonalInformation")
    Observable<Response> updateMyPersonalInformation(@Header("token") String authorization, @Body JSONObject jsonObject);

    /**
     * Retrofit URL-encodes userId into the path and throws before sending if userId is null.
     */
    @GET("/pms/api/v1/userFaces/myPersonalInformation/{userId}")
    Observable<Response<GroupInfoModel>> getMyPersonalInformation(@Header("token") String authorization, @Path("userId") String userId);

}
