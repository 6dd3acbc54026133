/*
 * Retrofit service that saves workbench module permissions: a form-encoded POST whose single field
 * jsonStr carries a JSON string, authenticated by an accessToken header rather than token.
 */
package com.veldedor.ailinli.index.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MModle2;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface WorkControl_Reponse {

    @FormUrlEncoded
    @POST("v2/jp/homeModule/setWorkbenchAuth")
    Observable<Response<MModle2>> UpdatePermissionsShow(@Header("accessToken") String token, @Field("jsonStr") String jsonStr);

}
