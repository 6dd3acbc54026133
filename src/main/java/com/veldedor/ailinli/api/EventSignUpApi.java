/*
 * Declares one paged GET of event sign-ups for an event bazaar, with an optional text filter,
 * returning a ResponsePage of particModel.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.particModel;

import io.reactivex.Observable;

public interface EventSignUpApi {
    /**
     * Here pageNo and pageSize are Strings, not ints, so a null value drops that parameter from
     * the query instead of sending a number.
     */
    @retrofit2.http.GET("/pms/api/v1/eventSignUps")
    Observable<Response<ResponsePage<particModel>>> listEventSignUps(@retrofit2.http.Header("token") String token,
                                                            @retrofit2.http.Query("eventBazaarId") String eventBazaarId,
                                                            @retrofit2.http.Query("text") String text,
                                                            @retrofit2.http.Query("pageNo") String pageNo,
                                                            @retrofit2.http.Query("pageSize") String pageSize);


}
