/*
 * Handles the wallet screens: paged trade records, the wallet balance, and starting WeChat, Alipay
 * or agreement payments. Each constructor stores the Activity, resolves the Wallet_Reponse service
 * and sets one of three callback fields, leaving the other two null, so the constructor chosen
 * decides which methods can be used. Every request shows a loading indicator, runs on an IO
 * thread, is bound to the activity lifecycle, and delivers its reply on the main thread to the
 * stored callback before hiding the indicator.
 */
package com.veldedor.ailinli.me.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.me.callback.WX_Alipay_uiDataRefresh;
import com.veldedor.ailinli.me.callback.Wallet_Details_uiDataRefresh;
import com.veldedor.ailinli.me.callback.Wallet_uiDataRefresh;
import com.veldedor.ailinli.me.model.BalanceModel;
import com.veldedor.ailinli.me.model.WalletModel;
import com.veldedor.ailinli.me.retrofitNet.Wallet_Reponse;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WalletPersenter extends Persenter {

    private Wallet_Reponse wallet_Reponse;

    /**
     * Set only by the first constructor; both paged record queries report through it.
     */
    private Wallet_uiDataRefresh wallet_uiDataRefresh;

    /**
     * Cast to RxFragmentActivity in every request, so each constructor must receive that kind of
     * activity.
     */
    private Activity mActivity;

    /**
     * Set only by the third constructor; FindMyWallet needs it, and with another constructor it is
     * null when the reply arrives, so the callback call throws NullPointerException.
     */
    private Wallet_Details_uiDataRefresh wallet_Details_uiDataRefresh;

    /**
     * Set only by the second constructor; used by WechatpayTradeAppPay, AlipayTradeAppPay and
     * AgreePay.
     */
    private WX_Alipay_uiDataRefresh wX_Alipay_uiDataRefresh;

    /**
     * For the record screens; an object implementing more than one of these callback interfaces
     * must be cast to one of them, or the overloaded constructor call does not compile.
     */
    public WalletPersenter(Activity mContext, Wallet_uiDataRefresh wallet_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        wallet_Reponse = RetrofitHelper.getInstance().getService(Wallet_Reponse.class);

        this.wallet_uiDataRefresh = wallet_uiDataRefresh;

    }

    /**
     * For the payment screens; afterwards only the three payment methods have a callback to report
     * to.
     */
    public WalletPersenter(Activity mContext, WX_Alipay_uiDataRefresh wX_Alipay_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        wallet_Reponse = RetrofitHelper.getInstance().getService(Wallet_Reponse.class);

        this.wX_Alipay_uiDataRefresh = wX_Alipay_uiDataRefresh;

    }

    /**
     * For the balance screen; only FindMyWallet has a callback after this constructor.
     */
    public WalletPersenter(Activity mContext, Wallet_Details_uiDataRefresh wallet_Details_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        wallet_Reponse = RetrofitHelper.getInstance().getService(Wallet_Reponse.class);

        this.wallet_Details_uiDataRefresh = wallet_Details_uiDataRefresh;

    }

    /**
     * 查询个人钱包记录且分页
     */
    public void FindTradeRecordByPage(String accessToken, int pageNo, int pageSize, int type) {
        // The method name for MyThrowableConsumer is read from the calling thread's stack at fixed
        // index 2 while the chain is built, not when an error arrives.
        showNetLoading();
        // Both record queries deliver to walletResponse, so the callback cannot tell which one
        // answered; the token, page values and type are passed through unchanged.
        compositeDisposable.add(wallet_Reponse.FindWalletRecordByPage(accessToken, pageNo, pageSize, type)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<WalletModel>>() {
                    @Override
                    public void accept(Response<WalletModel> response) throws Exception {
                        // hideNetLoading runs only after the callback returns, so work done there
                        // happens while the indicator is still shown.
                        wallet_uiDataRefresh.walletResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wallet_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 获取全部流水
     */
    public void FindTradeRecordByPageAll(String accessToken, int pageNo, int pageSize) {
        // Calls FindWalletRecordByPageAll with no type argument; otherwise the chain matches
        // FindTradeRecordByPage.
        showNetLoading();
        compositeDisposable.add(wallet_Reponse.FindWalletRecordByPageAll(accessToken, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<WalletModel>>() {
                    @Override
                    public void accept(Response<WalletModel> response) throws Exception {
                        wallet_uiDataRefresh.walletResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wallet_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * 查询我的钱包
     */
    public void FindMyWallet(String accessToken) {
        // Although it uses the same service as the record queries, the reply is a BalanceModel and
        // goes to wallet_Details_uiDataRefresh, not to wallet_uiDataRefresh.
        showNetLoading();
        compositeDisposable.add(wallet_Reponse.FindMyWallet(accessToken)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<BalanceModel>>() {
                    @Override
                    public void accept(Response<BalanceModel> response) throws Exception {
                        wallet_Details_uiDataRefresh.wallet_DetailsResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wallet_Details_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 微信支付
     */
    public void WechatpayTradeAppPay(String accessToken, String totalAmount) {
        // totalAmount stays a String and is sent as given; the returned Wx_Model goes to
        // WX_Response.
        showNetLoading();
        compositeDisposable.add(wallet_Reponse.WechatpayTradeAppPay(accessToken, totalAmount)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Wx_Model>>() {
                    @Override
                    public void accept(Response<Wx_Model> response) throws Exception {
                        wX_Alipay_uiDataRefresh.WX_Response(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wX_Alipay_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * alipay支付
     */
    public void AlipayTradeAppPay(String accessToken, String totalAmount) {
        showNetLoading();
        // Mirrors WechatpayTradeAppPay but calls AlipayTradeAppPay and hands the Alipay_Model
        // reply to Alipay_Response.
        compositeDisposable.add(wallet_Reponse.AlipayTradeAppPay(accessToken, totalAmount)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Alipay_Model>>() {
                    @Override
                    public void accept(Response<Alipay_Model> response) throws Exception {
                        wX_Alipay_uiDataRefresh.Alipay_Response(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wX_Alipay_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 协议支付
     */
    public void AgreePay(String accessToken, String bankCardId, String amount) {
        showNetLoading();
        // bankCardId is forwarded as given; the reply is a raw Response with no typed body.
        compositeDisposable.add(wallet_Reponse.AgreePay(accessToken, bankCardId, amount)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Shares wX_Alipay_uiDataRefresh with the two app payments, so an AgreePay
                        // reply reaches the same object through AgreePay_Response.
                        wX_Alipay_uiDataRefresh.AgreePay_Response(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(wX_Alipay_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
