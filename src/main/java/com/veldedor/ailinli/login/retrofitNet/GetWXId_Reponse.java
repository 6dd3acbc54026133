/*
 * Declares the Retrofit calls for WeChat web login and for fetching the app's configuration
 * entries. Each call sends a deviceType header and returns an RxJava Observable wrapping the
 * server's Response.
 */
package com.veldedor.ailinli.login.retrofitNet;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.login.model.GetWXIdModel;
import com.veldedor.ailinli.login.model.LoginModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GetWXId_Reponse {

    /**
     * 微信登陆
     */
    @POST("/user/api/v1/login/wechat/web")
    Observable<Response<LoginModel>> wXLogin(@Header("deviceType") String deviceType, @Body JSONObject body);

    /**
     * Fetches every configuration entry as a list of GetWXIdModel in one GET request, with no body
     * and no parameters beyond the header.
     */
    @GET("/user/api/v1/appConfigs/listAll")
    Observable<Response<List<GetWXIdModel>>> getWXId(@Header("deviceType") String deviceType);
}
