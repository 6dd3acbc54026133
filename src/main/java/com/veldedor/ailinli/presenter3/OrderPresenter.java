/*
 * Submits a prepared order body through a PeopleOrderApi client and shows the created order on an
 * OrderView. The caller builds the whole JSONObject, and the presenter adds only threading,
 * lifecycle binding and error routing. The inherited onResume is called before subscribing, and
 * onPause runs once a response arrives, before showOrder.
 */
package com.veldedor.ailinli.presenter3;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.service.api.PeopleOrderApi;
import com.veldedor.ailinli.view.OrderView;

public class OrderPresenter extends ActivityPresenter {


    private OrderView view;
    private PeopleOrderApi service;
    private Activity activity;

    public OrderPresenter(Activity activity, OrderView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        service = ApiClient.getInstance().create2(PeopleOrderApi.class);
    }

    /**
     * Runs on the io scheduler, is observed on the main thread, is tied to the Activity's
     * lifecycle, which requires an RxFragmentActivity, and is tracked in the inherited disposables
     * set; on failure the consumer and its onPause call do not run, and HttpErrorHandler receives
     * the error.
     */
    public void createOrder(String token, JSONObject jsonObject) {
        super.onResume();
        disposables.add(service.submitPeopleOrder(token, jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<OrderModel>>() {
                    @Override
                    public void accept(Response<OrderModel> data) throws Exception {
                        onPause();
                        view.showOrder(data);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
