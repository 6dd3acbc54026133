package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import retrofit2.q.c;
import retrofit2.q.e;
import retrofit2.q.i;
import retrofit2.q.o;

public interface UserVerifyApi {

    /**
     * With no leading slash, this path resolves against the base URL's own path. The credential
     * here is named "Authorization".
     */
    @e
    @o("jpAppUser/appUserVerify")
    z<Response> verifyRealName(@i("Authorization") String authorization, @c("realName") String realName, @c("idCard") String idCard);
}
