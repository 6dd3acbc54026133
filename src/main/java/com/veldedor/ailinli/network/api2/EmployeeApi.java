package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.i;
import retrofit2.q.o;

public interface EmployeeApi {

    /**
     * This path is relative to the base URL, and the credential is named "accessToken".
     */
    @o("v1/jp/employee/leaveEmployee")
    z<Response> leaveEmployee(@i("accessToken") String authorization);
}
