/*
 * Declares one paged GET of fans, filtered by name and userId, that returns a ResponsePage of
 * FancBean.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.FancBean;

import io.reactivex.Observable;

public interface FansApi {
    /**
     * name and userId are Strings, so passing null leaves that filter out of the query; the int
     * paging values are always sent.
     */
    @retrofit2.http.GET("/pms/api/v1/attentions/selectMyFans")
    Observable<Response<ResponsePage<FancBean>>> listFans(@retrofit2.http.Header("token") String token,
                                                 @retrofit2.http.Query("name") String name,
                                                 @retrofit2.http.Query("userId") String userId,
                                                 @retrofit2.http.Query("pageNo") int pageNo,
                                                 @retrofit2.http.Query("pageSize") int pageSize);

}
