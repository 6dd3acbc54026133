/*
 * Declares the Retrofit call for a paged list of common problems; the token goes as a header and
 * pageNum/pageSize map to the pageNo/pageSize query parameters.
 */
package com.veldedor.ailinli.payment.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.problem.model.ProbleModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ProblemApi {
    @GET("/pms/api/v1/commonProblems")
    Observable<Response<ResponsePage<ProbleModel>>> fetchProblems(@Header("token") String token, @Query("pageNo") int pageNum, @Query("pageSize") int pageSize);
}
