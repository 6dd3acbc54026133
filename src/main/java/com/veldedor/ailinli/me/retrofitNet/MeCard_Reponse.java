/*
 * Declares two Retrofit calls for the user's card data, both authorized by the access token
 * header. FindPostcard reads the current card and parses it into a MeCardModel. UpdatePostcard
 * sends the job name, email and address as form-encoded fields. Each call emits its result through
 * an RxJava Observable.
 */
package com.veldedor.ailinli.me.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MeCardModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MeCard_Reponse {

    /**
     * 名片信息回显接口
     */
    @POST("v1/jp/postcard/findPostcard")
    Observable<Response<MeCardModel>> FindPostcard(@Header("accessToken")String accesstoken);


    /**
     * 更新名片信息
     */
    @FormUrlEncoded
    @POST("v1/jp/postcard/updatePostcard")
    Observable<Response> UpdatePostcard(@Header("accessToken") String accessToken,
                                        @Field("jobName") String jobName,
                                        @Field("email") String email,
                                        @Field("address") String address);
}
