/*
 * Declares the Retrofit endpoints for owner information: a POST that submits an OwnerInfoModel
 * body and a paged GET that returns OwnerInfoItemModel pages. Both send the token as a header and
 * return RxJava Observables.
 */
package com.veldedor.ailinli.api.owner;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;
import com.veldedor.ailinli.registration.model.OwnerInfoModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OwnerInfoApi {

    /**
     * The model is written as the request body by the converter of the Retrofit instance; the
     * reply is read as an untyped Response.
     */
    @POST("/pms/api/v1/ownerInfos")
    Observable<Response> postOwnerInfo(@Header("token") String token,
                                                @Body OwnerInfoModel ownerInfoModel);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null name requests the page
     * with no name filter; communityId, pageNo and pageSize are primitives and are always sent.
     */
    @GET("/pms/api/v1/ownerInfos/pageForB")
    Observable<Response<ResponsePage<OwnerInfoItemModel>>> pageOwnerInfos(@Header("token") String token,
                                                                                   @Query("name") @io.reactivex.annotations.Nullable String name,
                                                                                   @Query("communityId") long communityId,
                                                                                   @Query("pageNo") int pageNo,
                                                                                   @Query("pageSize") int pageSize);
}
