/*
 * Declares the Retrofit endpoint that fetches one page of questionnaires as an RxJava Observable,
 * which SurveyListPresenter subscribes to.
 */
package com.veldedor.ailinli.survey.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.survey.model.SurvModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SurveyApi {

    /**
     * 分页查询问卷
     */
    @GET("/pms/api/v1/questionnaires/pageByOwner")
    Observable<Response<ResponsePage<SurvModel>>> queryPageByOwner(@Header("token") String token, @Query("communityId") long comId,
                                                          @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
