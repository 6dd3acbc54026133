/*
 * Retrofit endpoints for the repair feature. They list repair types and a user's houses for a
 * community, page through repair applies, and post apply results or new applies. Every call sends
 * the token as a header and emits the shared Response wrapper through an RxJava Observable. POST
 * bodies are fastjson JSONObjects sent as the request body.
 */
package com.veldedor.ailinli.repair.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairTypeModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RepairApi {

    @GET("/pms/api/v1/repairTypes/listAll")
    Observable<Response<List<RepairTypeModel>>> listRepairTypes(@Header("token") String token, @Query("communityId") String communityId);

    /**
     * pageNo and pageSize are sent as query parameters, and the page envelope comes back as
     * ResponsePage inside Response.
     */
    @GET("/pms/api/v1/applies/applyPageForCustomer")
    Observable<Response<ResponsePage<RepairDetailsModel>>> listRepairApplyPage(@Header("token") String token, @Query("communityId") String communityId,
                                                                      @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("/pms/api/v1/houses/listAllByUserId")
    Observable<Response<List<SelectAddressItemModel>>> listHousesByUser(@Header("token") String token, @Query("communityId") String communityId);

    /**
     * Declared with the raw Response type, so callers get no typed payload.
     */
    @POST("/pms/api/v1/applyResults")
    Observable<Response> postApplyResult(@Header("token") String token, @Body JSONObject jsonObject);

    @POST("/pms/api/v1/applies")
    Observable<Response<RepairDetailsModel>> saveApply(@Header("token")String token,@Body JSONObject jsonObject);

    @POST("/pms/api/v1/applies/propertySave")
    Observable<Response<RepairDetailsModel>>savePropertyApply(@Header("token")String token,@Body JSONObject jsonObject);
}
