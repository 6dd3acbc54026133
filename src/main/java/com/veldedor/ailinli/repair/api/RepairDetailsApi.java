package com.veldedor.ailinli.repair.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Both endpoints take identical parameters and return the same page type, so the presenter can
 * route both into one view callback.
 */
public interface RepairDetailsApi {

    // 商家获取评价列表
    @f("/pms/api/v1/applies/companyFindPraisePage")
    z<Response<ResponsePage<RepairDetailsModel>>> findCompanyPraisePage(
            @i("token") String token,
            @t("communityId") String communityId,
            @t("status") int status,
            @t("pageNo") int pageNo,
            @t("pageSize") int pageSize
    );

    // 用户获取评论列表
    @f("/pms/api/v1/applies/praisePageForCustomer")
    z<Response<ResponsePage<RepairDetailsModel>>> findCustomerPraisePage(
            @i("token") String token,
            @t("communityId") String communityId,
            @t("status") int status,
            @t("pageNo") int pageNo,
            @t("pageSize") int pageSize
    );
}
