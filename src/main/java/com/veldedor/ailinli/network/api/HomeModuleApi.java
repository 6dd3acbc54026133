/*
 * Sends changes to the home module workbench settings.
 */
package com.veldedor.ailinli.network.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MModle2;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 首页模块相关接口.
 */
public interface HomeModuleApi {

    /**
     * With no leading "/", this path resolves under the base URL's path. The data goes as the form
     * field "jsonStr", and the header here is "accessToken", not "token".
     */
    @POST("v2/jp/homeModule/setWorkbenchAuth")
    @FormUrlEncoded
    Observable<Response<MModle2>> setWorkbenchAuth(@Header("accessToken") String accessToken, @Field("jsonStr") String modulars);
}
