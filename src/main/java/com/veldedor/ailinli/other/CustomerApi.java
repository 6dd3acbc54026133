/*
 * Declares the Retrofit endpoints for paging, adding, updating and deleting intent-customer
 * records; each call is a form-encoded POST that sends the caller's access token in an
 * "accessToken" header and emits one parsed Response through an RxJava Observable.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * No request is sent until an Observable is subscribed; CustomerPresenter creates the instance and
 * subscribes on an IO scheduler. Fields go out as form pairs, so int flags such as isHaveEstate
 * and isHaveVehicle are sent as their decimal text, and pageNo, pageSize and sortType pass through
 * exactly as given, with no defaults or checks here. Only the page query declares a typed body, so
 * add, update and delete results are not bound to a model class. Update and delete identify the
 * record by its id, passed as a String.
 */
public interface CustomerApi {

    //分页
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/findIntentCustomerByPage")
    Observable<Response<ProspectiveCustomerModel>> findCustomerPage(@Header("accessToken") String accessToken,
                                                                    @Field("pageNo") int pageNo,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("sortType") int sortType);


    //增加线索
    //customerName 客户姓名
    //mobileNumber 联系方式
    //cityName 	城市
    //addr 	客户地址
    //isHaveEstate 是否有房
    //isHaveVehicle 是否有车
    //remark 备注
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/addIntentCustomer")
    Observable<Response> addCustomer(@Header("accessToken") String accessToken,
                                     @Field("customerName") String customerName,
                                     @Field("mobileNumber") String mobileNumber,
                                     @Field("cityName") String cityName,
                                     @Field("addr") String addr,
                                     @Field("isHaveEstate") int isHaveEstate,
                                     @Field("isHaveVehicle") int isHaveVehicle,
                                     @Field("remark") String remark);

    //修改线索
    //customerName 客户姓名
    //mobileNumber 联系方式
    //cityName 	城市
    //addr 	客户地址
    //isHaveEstate 是否有房
    //isHaveVehicle 是否有车
    //remark 备注
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/updateIntentCustomer")
    Observable<Response> updateCustomer(@Header("accessToken") String accessToken,
                                        @Field("id") String id,
                                        @Field("customerName") String customerName,
                                        @Field("mobileNumber") String mobileNumber,
                                        @Field("cityName") String cityName,
                                        @Field("addr") String addr,
                                        @Field("isHaveEstate") int isHaveEstate,
                                        @Field("isHaveVehicle") int isHaveVehicle,
                                        @Field("remark") String remark);


    //删除线索
    @FormUrlEncoded
    @POST("v1/jp/intentCustomer/delIntentCustomer")
    Observable<Response> deleteCustomer(@Header("accessToken") String accessToken,
                                        @Field("id") String id);

}
