/*
 * Declares a Retrofit GET that returns a list of MyCompanyModel, sending the credential in a
 * "token" header. The leading slash makes the path start at the host root.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MyCompanyModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 我的企业
 */
public interface CompanyApi {

    @GET("/pms/api/v1/users/listMyCompany")
    Observable<Response<List<MyCompanyModel>>> listMyCompany(@Header("token") String authorization);

}
