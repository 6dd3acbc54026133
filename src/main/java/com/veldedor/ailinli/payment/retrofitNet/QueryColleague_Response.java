/*
 * Retrofit service with two POST endpoints. Both send the token as an accessToken header and
 * return an Observable of the wrapped ColleagueListModel list. The clock query also posts
 * attendId.
 */
package com.veldedor.ailinli.payment.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.payment.model.ColleagueListModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface QueryColleague_Response {
    @POST("v1/jp/reimbursement/queryColleague")
    Observable<Response<List<ColleagueListModel>>> queryColleague(@Header("accessToken") String accessToken);
    
    @FormUrlEncoded
    @POST("v1/jp/attendSetting/queryClock")
    Observable<Response<List<ColleagueListModel>>> queryClock(@Header("accessToken") String accessToken, @Field("attendId") String attendId);
}
