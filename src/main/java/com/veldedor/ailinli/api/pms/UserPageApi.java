/*
 * Declares two paged GET calls on the same users/simplePage endpoint, one plain and one that adds
 * a name query, both filtered by status and terminal type and authenticated by the token header.
 */
package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * These paths have no leading slash, so Retrofit resolves them against the base URL's path, while
 * paths starting with a slash replace that path with the host root.
 */
public interface UserPageApi {

    @GET("pms/api/v1/users/simplePage")
    Observable<Response<ResponsePage<ContactItem>>> pageSimpleUsers(@Header("token") String token,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("status") int status,
                                                           @Query("terminalType") String terminalType);

    /**
     * Differs from pageSimpleUsers only by the name parameter; because Retrofit omits null query
     * values, a null name sends the same request as the plain call.
     */
    @GET("pms/api/v1/users/simplePage")
    Observable<Response<ResponsePage<ContactItem>>> pageSimpleUsersByName(@Header("token") String token,
                                                         @Query("name") String name,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("status") int status,
                                                         @Query("terminalType") String terminalType);
}
