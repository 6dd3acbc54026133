/*
 * Fetches and updates a postcard through two POSTs whose paths are relative to the base URL, each
 * sent with an "accessToken" header.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MeCardModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PostcardApi {
    @POST("v1/jp/postcard/findPostcard")
    Observable<Response<MeCardModel>> findPostcard(@Header("accessToken") String authorization);

    /**
     * Sends jobName, email and address as form fields. Retrofit skips any field whose value is
     * null, so passing null leaves that field out of the request entirely.
     */
    @FormUrlEncoded
    @POST("v1/jp/postcard/updatePostcard")
    Observable<Response> updatePostcard(@Header("accessToken") String authorization, @Field("jobName") String jobName, @Field("email") String email, @Field("address") String address);
}
