/*
 * Lists and adds user face entries on the pms service, both sent with the "token" header. Listing
 * returns MyFaceModel items, and adding returns a single MyFaceModel.
 */
package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MyFaceModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MyFaceApi {

    @GET("/pms/api/v1/userFaces/listAll")
    Observable<Response<List<MyFaceModel>>> listAllFaces(@Header("token") String authorization);

    /**
     * The fastjson JSONObject body is written by whichever converter the Retrofit instance
     * registers.
     */
    @POST("/pms/api/v1/userFaces")
    Observable<Response<MyFaceModel>> addUserFace(@Header("token") String authorization, @Body JSONObject object);
}
