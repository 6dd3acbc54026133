package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MyCompanyModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.f;
import retrofit2.q.i;

/**
 * 我的企业
 */
public interface CompanyApi {

    /**
     * The credential is named "token", as in the other /pms endpoints.
     */
    @f("/pms/api/v1/users/listMyCompany")
    z<Response<List<MyCompanyModel>>> listMyCompany(@i("token") String authorization);

}
