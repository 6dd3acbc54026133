/*
 * Declares one Retrofit DELETE call that cancels a sign-up for the event bazaar whose id fills the
 * path, with the token sent as a header.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface EventSignUpApi2 {

    /**
     * 活动取消报名
     */
    @DELETE("/pms/api/v1/eventSignUps/deleteMySignUp/{eventBazaarId}")
    Observable<Response> deleteSignUp(@Header("token") String token,
                             @Path("eventBazaarId") long eventBazaarId);
}
