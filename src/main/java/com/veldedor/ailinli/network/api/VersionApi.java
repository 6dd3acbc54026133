/*
 * Fetches version information from an address the caller supplies.
 */
package com.veldedor.ailinli.network.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.VersionInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 检查版本更新
 */
public interface VersionApi {

    @GET
    Observable<Response<VersionInfo>> fetchVersion(@Url String url);
}
