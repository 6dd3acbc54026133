/*
 * Retrofit interface with one GET that returns a page of merchandise evaluations as an RxJava
 * Observable of Response<EvaluationSuperModel>. Every argument is a string; the token goes in a
 * header and the rest go in as query parameters.
 */
package com.veldedor.ailinli.group_buy.api;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.EvaluationSuperModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface EvaluationApi {

    /**
     * evaluationType may be null, in which case Retrofit leaves that query parameter out of the
     * request.
     */
    @GET("/shop/api/v1/merchandiseEvaluations/selectPageByEvaluationType")
    Observable<Response<EvaluationSuperModel>> fetchEvaluationPage(
            @Header("token") String token,
            @Nullable @Query("evaluationType") String evaluationType,
            @Query("pageNo") String page,
            @Query("pageSize") String pageSize,
            @Query("subjectId") String subjectId,
            @Query("subjectType") String subjectType,
            @Query("accessChannel") String accessChannel
    );
}
