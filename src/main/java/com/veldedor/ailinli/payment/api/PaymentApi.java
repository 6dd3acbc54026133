package com.veldedor.ailinli.payment.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;
import com.veldedor.ailinli.payment.model.OrderListModel;
import com.veldedor.ailinli.payment.model.PaymentRModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;
import retrofit2.q.x;

/**
 * communityId is an int for the order list but a long for life records.
 */
public interface PaymentApi {

    @f("/pms/api/v1/propertyPayment/selectNeedPaymentOrder")
    z<Response<OrderListModel>> fetchOrderList(@i("token") String token, @t("communityId") int communityId);

    @f("/pms/api/v1/lifeRecords")
    z<Response<ResponsePage<LivingRecordItemModel>>> fetchLivingRecords(@i("token") String token, @t("communityId") long communityId, @t("houseId") long houseId, @t("pageNo")int pageNum, @t("pageSize")int pageSize);

    /**
     * The caller supplies the full path and query string. See PaymentPresenter.loadPaymentRecords
     * for how it is assembled.
     */
    @f
    z<Response<ResponsePage<PaymentRModel>>> fetchPaymentRecords(@x String url, @i("token") String token);
}
