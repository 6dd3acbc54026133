/*
 * Declares the Retrofit endpoints for prospective-customer records: a paged query, plus add,
 * update and delete calls. Every method posts a form-encoded body and sends the caller's token in
 * an accessToken header. Each returns an RxJava Observable of the shared Response wrapper, and
 * only the paged query gives that wrapper a payload type, ProspectiveCustomerModel. The add and
 * update calls send the same customer fields, with update putting the record id first, and the
 * estate and vehicle flags travel as ints.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations. Because
 * the methods return Observable, the Retrofit instance that creates it needs an RxJava call
 * adapter, and a request is sent only when the returned Observable is subscribed.
 */
public interface ProspectiveCustomers_Reponse {
    //分页查询客户
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/findIntentCustomerByPage")
    Observable<Response<ProspectiveCustomerModel>> FindIntentCustomerByPage(@Header("accessToken") String token,
                                                                       @Field("pageNo") int page,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("sortType")int sortType);

    //新增潜在客户
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/addIntentCustomer")
    Observable<Response> AddIntentCustomer(@Header("accessToken") String token,
                                           @Field("customerName")String customerName,
                                           @Field("mobileNumber")String mobileNumber,
                                           @Field("cityName")String cityName,
                                           @Field("addr") String addr,
                                           @Field("isHaveEstate")int isHaveEstate,
                                           @Field("isHaveVehicle")int isHaveVehicle,
                                           @Field("remark")String remark);

    //编辑潜在客户
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/updateIntentCustomer")
    Observable<Response> UpdateIntentCustomer(@Header("accessToken") String token,
                                              @Field("id")String id,
                                              @Field("customerName")String customerName,
                                              @Field("mobileNumber")String mobileNumber,
                                              @Field("cityName")String cityName,
                                              @Field("addr") String addr,
                                              @Field("isHaveEstate")int isHaveEstate,
                                              @Field("isHaveVehicle")int isHaveVehicle,
                                              @Field("remark")String remark);

    //删除潜在客户
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/delIntentCustomer")
    Observable<Response> DeletIntentCustomer(@Header("accessToken") String token,
                                             @Field("id")String id);
}
