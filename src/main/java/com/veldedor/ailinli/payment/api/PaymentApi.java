/*
 * Declares the Retrofit reads for pending orders, living-expense records and payment records. Each
 * read sends the token as a header and emits one wrapped Response.
 */
package com.veldedor.ailinli.payment.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.livingExpenses.model.LivingRecordItemModel;
import com.veldedor.ailinli.payment.model.OrderListModel;
import com.veldedor.ailinli.payment.model.PaymentRModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PaymentApi {

    @GET("/pms/api/v1/propertyPayment/selectNeedPaymentOrder")
    Observable<Response<OrderListModel>> fetchOrderList(@Header("token") String token, @Query("communityId") int communityId);

    /**
     * pageNum and pageSize are sent as the pageNo and pageSize query parameters, and the records
     * come back as a ResponsePage.
     */
    @GET("/pms/api/v1/lifeRecords")
    Observable<Response<ResponsePage<LivingRecordItemModel>>> fetchLivingRecords(@Header("token") String token, @Query("communityId") long communityId, @Query("houseId") long houseId, @Query("pageNo")int pageNum, @Query("pageSize")int pageSize);

    @GET
    Observable<Response<ResponsePage<PaymentRModel>>> fetchPaymentRecords(@Url String url, @Header("token") String token);
}
