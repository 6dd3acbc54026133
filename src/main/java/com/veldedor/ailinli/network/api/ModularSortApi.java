/*
 * Uploads a new order for a user's function modules.
 */
package com.veldedor.ailinli.network.api;

import com.alibaba.fastjson.JSONArray;
import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface ModularSortApi {

    /**
     * The whole JSONArray is sent as the PUT body; the reply data is left untyped.
     */
    @PUT("/pms/api/v1/userFunctionModulars/updateSort")
    Observable<Response> updateModularSort(@Header("token") String token, @Body JSONArray modulars);
}
