package com.veldedor.ailinli.vehicle.api;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.vehicle_manage.model.CarVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.MyVehicleItemModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotBillModel;
import com.veldedor.ailinli.vehicle_manage.model.ParkingLotPayModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.b_2;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.o;
import retrofit2.q.s;
import retrofit2.q.t;

/**
 * Every call sends the auth token in a header named "token". Each path starts with "/", so
 * Retrofit resolves it from the base URL's host root and drops any path part of the base URL. Path
 * ids are strings or longs as declared, and the presenter passes them through unchanged. JSON
 * bodies are built by callers, not here.
 */
public interface VehicleApi {

    //新建车辆
    @o("/pms/api/v1/userCars")
    z<Response<CarVehicleItemModel>> addUserCar(@i("token") String authToken, @retrofit2.q.a_2 JSONObject carVehicleCreate);

    //在某个小区移除用户车辆
    @b_2("/pms/api/v1/userCars/{userCarId}/{communityId}")
    z<Response> deleteUserCarInCommunity(@i("token") String authToken,
                  @s("userCarId") long userCarId,
                  @s("communityId") long communityId);
    //列出所有车辆
    @f("/pms/api/v1/userCars/listAllByCommunityId/{communityId}")
    z<Response<List<CarVehicleItemModel>>> listAllCarsByCommunity(@i("token") String authToken,
                                                        @s("communityId") String communityId);
    //所有车主信息
    @f("/pms/api/v1/vehicleOwners/mobileQueryList/{communityId}")
    z<Response<List<MyVehicleItemModel>>> listMyVehicles(@i("token") String authToken, @s("communityId") String communityId);

    //停车订单
    @f("/pms/api/v1/carBills/vehicleOwner")
    z<Response<ResponsePage<ParkingLotBillModel>>> listVehicleOwnerBills(@i("token") String authToken,
                                                                         @t("communityId") String communityId,
                                                                         @t("pageNo") int pageNo,
                                                                         @t("pageSize") int pageSize);
    //删除车辆
    @b_2("/pms/api/v1/userCars/{userCarId}")
    z<Response> deleteUserCar(@i("token") String authToken, @s("userCarId") long userCarId);

    //续期支付
    @o("/pms/api/v1/carBills/saveRenew")
    z<Response<ParkingLotPayModel>> saveRenew(@i("token") String authToken,@retrofit2.q.a_2 JSONObject renew);

    //获取当前续期周期
    @f("/pms/api/v1/carBills/selectRenewCycle/{vehicleOwnerId}")
    z<Response<ParkingLotPayModel>> getRenewCycle(@i("token") String authToken, @s("vehicleOwnerId") String vehicleOwnerId);

    //缴纳生活费用
    @o("/pms/api/v1/lifePayments/lifePayForOwner")
    z<Response<ParkingLotPayModel>> lifePayForOwner(@i("token") String authToken,@retrofit2.q.a_2 JSONObject lifePay);



}
