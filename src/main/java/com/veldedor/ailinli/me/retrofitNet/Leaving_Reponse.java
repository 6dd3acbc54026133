/*
 * Declares a Retrofit call that posts the employee leave request, passing the access token as a
 * header and emitting the generic Response through an RxJava Observable.
 */
package com.veldedor.ailinli.me.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Leaving_Reponse {

    /**
     * 用户离职
     */
    @POST("v1/jp/employee/leaveEmployee")
    Observable<Response> leaveEmployee(@Header("accessToken") String accessToken);
}
