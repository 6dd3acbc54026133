/*
 * Submits realName and idCard as a form-encoded POST, with the credential in an "Authorization"
 * header instead of "token". The path has no leading slash, so it resolves under the base URL's
 * path.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UserVerifyApi {

    @FormUrlEncoded
    @POST("jpAppUser/appUserVerify")
    Observable<Response> verifyRealName(@Header("Authorization") String authorization, @Field("realName") String realName, @Field("idCard") String idCard);
}
