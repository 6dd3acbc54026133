/*
 * Declares one Retrofit POST with no body fields, sending the credential in an "accessToken"
 * header. Its path has no leading slash, so Retrofit resolves it under the base URL's path.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EmployeeApi {

    @POST("v1/jp/employee/leaveEmployee")
    Observable<Response> leaveEmployee(@Header("accessToken") String authorization);
}
