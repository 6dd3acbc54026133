package com.veldedor.ailinli.repair.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairTypeModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.a_2;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.o;
import retrofit2.q.t;

/**
 * Repair endpoints. Every call takes the token from the caller; nothing here adds it.
 */
public interface RepairApi {

    @f("/pms/api/v1/repairTypes/listAll")
    z<Response<List<RepairTypeModel>>> listRepairTypes(@i("token") String token, @t("communityId") String communityId);

    /**
     * The type argument receives the presenter's typeId.
     */
    @f("/pms/api/v1/applies/applyPageForCustomer")
    z<Response<ResponsePage<RepairDetailsModel>>> listRepairApplyPage(@i("token") String token, @t("communityId") String communityId,
                                                                      @t("type") String type, @t("pageNo") int pageNo, @t("pageSize") int pageSize);

    @f("/pms/api/v1/houses/listAllByUserId")
    z<Response<List<SelectAddressItemModel>>> listHousesByUser(@i("token") String token, @t("communityId") String communityId);

    /**
     * The reply has no body type, so callers get an untyped Response.
     */
    @o("/pms/api/v1/applyResults")
    z<Response> postApplyResult(@i("token") String token, @a_2 JSONObject jsonObject);

    @o("/pms/api/v1/applies")
    z<Response<RepairDetailsModel>> saveApply(@i("token")String token,@a_2 JSONObject jsonObject);

    /**
     * Same body and reply types as saveApply; only the endpoint differs.
     */
    @o("/pms/api/v1/applies/propertySave")
    z<Response<RepairDetailsModel>>savePropertyApply(@i("token")String token,@a_2 JSONObject jsonObject);
}
