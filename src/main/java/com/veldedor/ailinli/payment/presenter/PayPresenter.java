/*
 * Starts WeChat or Alipay payments for order ids, optionally scoped to a community and a shop, and
 * hands the server's payment model to PayResultView. Each method builds a JSON body and calls
 * onResume. It then subscribes on the io scheduler, receives the result on the main thread and
 * calls onPause after the view callback; errors go to HttpErrorHandler instead. Both wx methods
 * report through onWxPay and both ali methods through onAlipay, so the view gets no sign of
 * whether a payment was plain or for a shop.
 */
package com.veldedor.ailinli.payment.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.payment.api.PayApi;
import com.veldedor.ailinli.payment.view2.PayResultView;
import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

import io.reactivex.functions.Consumer;

public class PayPresenter extends ActivityPresenter {

    private PayApi api;
    private PayResultView view;
    private Activity activity;

    public PayPresenter(Activity activity, PayResultView view) {
        super(activity);

        this.activity = activity;
        this.api = ApiClient.getInstance().create2(PayApi.class);
        this.view = view;
    }

    /**
     * Sends only buzzObjectIds; the view receives the Response carrying the Wx_Model exactly as
     * the request emits it.
     */
    public void wxPay(String token, String buzzObjectIds) {

        JSONObject json = new JSONObject();
        json.put("buzzObjectIds", buzzObjectIds);

        onResume();
        disposables.add(api.wxPay(token, json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Wx_Model>>() {
                    @Override
                    public void accept(Response<Wx_Model> response) throws Exception {

                        view.onWxPay(response);
                        // onPause is reached only on the success path, after the view has handled
                        // the response; onResume ran before the request was subscribed.
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );

    }

    /**
     * Follows the same flow as wxPay but against the aliPay endpoint, with the result passed to
     * onAlipay.
     */
    public void aliPay(String token, String buzzObjectIds) {


        JSONObject json = new JSONObject();
        json.put("buzzObjectIds", buzzObjectIds);

        onResume();
        disposables.add(api.aliPay(token, json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Alipay_Model>>() {
                    @Override
                    public void accept(Response<Alipay_Model> response) throws Exception {
                        view.onAlipay(response);

                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );

    }

    /**
     * Adds the community and the shop under the server's keys, so wxPayForShop(t, "a", "c1", "s9")
     * posts {"buzzObjectIds":"a","communityId":"c1","shopId":"s9"}.
     */
    public void wxPayForShop(String token, String buzzObjectIds, String paymentCommunityGuid, String paymentShopId) {
        JSONObject json = new JSONObject();
        json.put("buzzObjectIds", buzzObjectIds);
        json.put("communityId", paymentCommunityGuid);
        json.put("shopId", paymentShopId);


        onResume();
        disposables.add(api.wxPayForShop(token, json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Wx_Model>>() {
                    @Override
                    public void accept(Response<Wx_Model> response) throws Exception {

                        view.onWxPay(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    /**
     * Builds the same three-key body as wxPayForShop but posts it to aliPayForShop and reports
     * through onAlipay.
     */
    public void aliPayForShop(String token, String buzzObjectIds, String paymentCommunityGuid, String paymentShopId) {
        JSONObject json = new JSONObject();
        json.put("buzzObjectIds", buzzObjectIds);
        json.put("communityId", paymentCommunityGuid);
        json.put("shopId", paymentShopId);
        onResume();
        disposables.add(api.aliPayForShop(token, json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Alipay_Model>>() {
                    @Override
                    public void accept(Response<Alipay_Model> response) throws Exception {
                        view.onAlipay(response);

                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
