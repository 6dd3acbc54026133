/*
 * Loads one shop order by id through a ShopOrderDetailApi client and shows it on an
 * OrderDetailView. The request runs on the io scheduler, is observed on the main thread, is bound
 * to the Activity's lifecycle, so the Activity must be an RxFragmentActivity, and is kept in the
 * inherited disposables set; failures go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter3;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.service.api.ShopOrderDetailApi;
import com.veldedor.ailinli.view.OrderDetailView;

public class OrderDetailPresenter extends ActivityPresenter {

    private OrderDetailView view;
    private ShopOrderDetailApi service;
    private Activity activity;

    public OrderDetailPresenter(Activity activity, OrderDetailView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        service = ApiClient.getInstance().create2(ShopOrderDetailApi.class);
    }

    /**
     * The typed Response<OrderModel> goes straight to showOrderDetail; this chain has no
     * throttleFirst, so each call issues its own request.
     */
    public void loadOrderDetail(final String authToken, final String orderId) {


        this.disposables.add(service.getShopOrderById(authToken, orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<OrderModel>>() {
                    @Override
                    public void accept(Response<OrderModel> data) throws Exception {
                        view.showOrderDetail(data);


                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
