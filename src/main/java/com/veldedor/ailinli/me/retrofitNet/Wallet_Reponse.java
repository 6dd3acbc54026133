/*
 * Declares the Retrofit calls behind the wallet screens, each authorized by the access token sent
 * as a header and each returning an RxJava Observable of the shared Response wrapper. One call
 * reads the balance into a BalanceModel, and two call the same paged record endpoint. The rest
 * start payments: the WeChat and Alipay calls return payment data models for their client-side
 * flows, and the bank card call returns only the generic Response. Amounts travel as strings, so
 * the caller formats them before the call.
 */
package com.veldedor.ailinli.me.retrofitNet;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.BalanceModel;
import com.veldedor.ailinli.me.model.WalletModel;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * FindWalletRecordByPageAll and FindWalletRecordByPage post to the same v2 path. The first leaves
 * out the payType field and the second adds it as a filter. Both send pageNo and pageSize as form
 * fields, so the server does the paging.
 */
public interface Wallet_Reponse {

    /**
     * 查询钱包余额接口
     */
    @POST("v1/jp/myWallet/findMyWallet")
    Observable<Response<BalanceModel>> FindMyWallet(@Header("accessToken")String accesstoken);

    /**
     * 分页查询钱包记录所有
     */
    @FormUrlEncoded
    @POST("v2/jp/myWallet/findWalletRecordByPage")
    Observable<Response<WalletModel>> FindWalletRecordByPageAll(@Header("accessToken") String accesstoken,
                                                                @Field("pageNo") int page,
                                                                @Field("pageSize") int pagesize
                                                         );

    /**
     * 分页查询钱包记录
     */
    @FormUrlEncoded
    @POST("v2/jp/myWallet/findWalletRecordByPage")
    Observable<Response<WalletModel>> FindWalletRecordByPage(@Header("accessToken") String accesstoken,
                                                       @Field("pageNo") int page,
                                                       @Field("pageSize") int pagesize,
                                                       @Field("payType") int paytype);

    /**
     * 微信支付接口
     */
    @FormUrlEncoded
    @POST("v1/jp/myWallet/wechatpayTradeAppPay")
    Observable<Response<Wx_Model>> WechatpayTradeAppPay(@Header("accessToken") String accesstoken,
                                                         @Field("totalAmount") String totalamount
                                                       );


    /**
     * 支付宝支付接口
     */
    @FormUrlEncoded
    @POST("v1/jp/myWallet/alipayTradeAppPay")
    Observable<Response<Alipay_Model>> AlipayTradeAppPay(@Header("accessToken") String accesstoken,
                                              @Field("totalAmount") String totalamount
    );

    /**
     * 银行卡支付
     */
    @FormUrlEncoded
    @POST("v1/jp/myWallet/bankCardPay")
    Observable<Response> AgreePay(@Header("accessToken") String accesstoken,
                                          @Field("bankCardId") String bankCardId,
                                          @Field("amount") String amount
    );


}
