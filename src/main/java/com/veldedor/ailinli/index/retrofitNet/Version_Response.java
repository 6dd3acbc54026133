/*
 * Retrofit service that asks the server for the newest app version through a POST with no body or
 * parameters.
 */
package com.veldedor.ailinli.index.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.VersionInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface Version_Response {


    @POST("v1/jp/appVersion/findAppVersionNewest")
    Observable<Response<VersionInfo>> checkVersion();

}
