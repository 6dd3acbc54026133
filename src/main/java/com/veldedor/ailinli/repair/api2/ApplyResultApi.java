/*
 * Retrofit endpoint that fetches every apply result for one applyId as an RxJava Observable, with
 * the token sent as a request header.
 */
package com.veldedor.ailinli.repair.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.repair.model.ListAllModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ApplyResultApi {
    @GET("/pms/api/v1/applyResults/listAll")
    Observable<Response<List<ListAllModel>>> listApplyResults(@Header("token") String token, @Query("applyId") String applyId);
}
