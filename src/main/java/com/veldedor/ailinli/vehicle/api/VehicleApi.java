/*
 * Declares the Retrofit endpoints for the user's cars, vehicle owners, parking bills, renewal
 * payment and life payments, each returning an RxJava Observable of the app's Response wrapper.
 * Every call sends the auth token in a token header. Ids go into path segments and paging into
 * query parameters, while create and payment requests carry a fastjson JSONObject as the body.
 * VehiclePresenter gets an instance from ApiClient and turns each emitted Response into a view
 * callback.
 */
package com.veldedor.ailinli.vehicle.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. communityId is a String in the list calls but a long in the
 * community-scoped delete. The two DELETE routes differ only by that trailing segment.
 */
public interface VehicleApi {

    //新建车辆
    @POST("/pms/api/v1/userCars")
    Observable<Response<CarVehicleItemModel>> addUserCar(@Header("token") String authToken, @retrofit2.http.Body JSONObject carVehicleCreate);

    //在某个小区移除用户车辆
    @DELETE("/pms/api/v1/userCars/{userCarId}/{communityId}")
    Observable<Response> deleteUserCarInCommunity(@Header("token") String authToken,
                  @Path("userCarId") long userCarId,
                  @Path("communityId") long communityId);
    //列出所有车辆
    @GET("/pms/api/v1/userCars/listAllByCommunityId/{communityId}")
    Observable<Response<List<CarVehicleItemModel>>> listAllCarsByCommunity(@Header("token") String authToken,
                                                        @Path("communityId") String communityId);
    //所有车主信息
    @GET("/pms/api/v1/vehicleOwners/mobileQueryList/{communityId}")
    Observable<Response<List<MyVehicleItemModel>>> listMyVehicles(@Header("token") String authToken, @Path("communityId") String communityId);

    //停车订单
    @GET("/pms/api/v1/carBills/vehicleOwner")
    Observable<Response<ResponsePage<ParkingLotBillModel>>> listVehicleOwnerBills(@Header("token") String authToken,
                                                                         @Query("communityId") String communityId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);
    //删除车辆
    @DELETE("/pms/api/v1/userCars/{userCarId}")
    Observable<Response> deleteUserCar(@Header("token") String authToken, @Path("userCarId") long userCarId);

    //续期支付
    @POST("/pms/api/v1/carBills/saveRenew")
    Observable<Response<ParkingLotPayModel>> saveRenew(@Header("token") String authToken,@retrofit2.http.Body JSONObject renew);

    //获取当前续期周期
    @GET("/pms/api/v1/carBills/selectRenewCycle/{vehicleOwnerId}")
    Observable<Response<ParkingLotPayModel>> getRenewCycle(@Header("token") String authToken, @Path("vehicleOwnerId") String vehicleOwnerId);

    //缴纳生活费用
    @POST("/pms/api/v1/lifePayments/lifePayForOwner")
    Observable<Response<ParkingLotPayModel>> lifePayForOwner(@Header("token") String authToken,@retrofit2.http.Body JSONObject lifePay);



}
