package com.veldedor.ailinli.realName.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Identity verification of the user, posted as a form.
 */
public interface AccountManager_Reponse {

    /**
     * 用户证件认证
     */
    @FormUrlEncoded
    @POST("v1/jp/customer/verifyUser")
    Observable<Response> verifyUser(@Field("name") String name,
                                    @Field("authCard") String authCard,
                                    @Field("accessUrl") String accessUrl,
                                    @Field("address") String address,
                                    @Field("telephone") String telephone);
}
