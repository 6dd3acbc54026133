/*
 * Declares a Retrofit call that saves the user's job name and job city as form-encoded fields,
 * authorized by the access token header, and returns the generic Response.
 */
package com.veldedor.ailinli.me.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface MeSet_Reponse {

    /**
     * 个人设置接口
     */
    @FormUrlEncoded
    @POST("v1/jp/personalCenter/updateMyProfile")
    Observable<Response> UpdateMyProfile(@Header("accessToken") String accessToken,
                                        @Field("jobName") String jobName,
                                        @Field("jobCity") String jobCity);
}
