package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MeCardModel;

import io.reactivex.z;

import retrofit2.q.c;
import retrofit2.q.e;
import retrofit2.q.i;
import retrofit2.q.o;

public interface PostcardApi {
    /**
     * The path is relative to the base URL, and the credential is named "accessToken".
     */
    @o("v1/jp/postcard/findPostcard")
    z<Response<MeCardModel>> findPostcard(@i("accessToken") String authorization);

    /**
     * jobName, email and address are sent under exactly these names.
     */
    @e
    @o("v1/jp/postcard/updatePostcard")
    z<Response> updatePostcard(@i("accessToken") String authorization, @c("jobName") String jobName, @c("email") String email, @c("address") String address);
}
