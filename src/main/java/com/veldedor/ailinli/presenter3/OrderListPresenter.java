/*
 * Drives the owner's shop order list: it pages orders by status, confirms receipt, cancels an
 * order and deletes a selection, all through a ShopOrderApi client and a single OrderListView.
 * Each request runs on the io scheduler, returns on the main thread, is bound to the Activity's
 * lifecycle and is added to the inherited disposables set. None of the chains is throttled, so
 * repeated calls each send a request. Failures in every method go to HttpErrorHandler with the
 * same view.
 */
package com.veldedor.ailinli.presenter3;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.OrderModel;
import com.veldedor.ailinli.service.api.ShopOrderApi;
import com.veldedor.ailinli.view.OrderListView;

import java.util.List;

public class OrderListPresenter extends ActivityPresenter {

    private OrderListView view;
    private ShopOrderApi service;
    /**
     * Must be an RxFragmentActivity; every method casts it to bind its request to the lifecycle.
     */
    private Activity activity;

    public OrderListPresenter(Activity activity, OrderListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        service = ApiClient.getInstance().create2(ShopOrderApi.class);
    }

    /**
     * Fetches one page of the owner's shop orders, filtered by status; the page values and the
     * status are sent as strings and the result goes to showOrderPage.
     */
    public void updateOrderStatus(final String token, String pageNo, String pageSize, String status) {


        // The consumer is declared on the raw Response type and passes it unchanged to
        // showOrderPage.
        disposables.add(service.getOwnerShopOrderPage(token, pageNo, pageSize, status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response data) throws Exception {
                        view.showOrderPage(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Confirms receipt of one shop order through confirmShopOrder and passes the raw Response to
     * showUpdateResult.
     */
    public void confirmReceipt(final String token, String shopOrderId) {


        disposables.add(service.confirmShopOrder(token, shopOrderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response data) throws Exception {
                        view.showUpdateResult(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Calls cancelPropertyOrder with the order and community ids; the response goes to
     * showUpdateResult, as with confirmReceipt, so the view cannot tell the two apart by callback.
     */
    public void cancelOrder(final String token, String orderId, String communityId) {
        // Cancellation sends the order id together with its community id, both as strings.
        disposables.add(service.cancelPropertyOrder(token, orderId, communityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response data) throws Exception {
                        view.showUpdateResult(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Collects the id of each selected order, in list order, into a JSON array and sends it with
     * deleteShopOrders; for selected orders with ids 7, 9 and 12 the body is [7,9,12]. An empty
     * list sends [], and a null list throws NullPointerException before any request.
     */
    public void deleteOrders(String token, List<OrderModel> selectList) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectList.size(); i++) {
            jsonArray.add(selectList.get(i).getId());
        }
        disposables.add(service.deleteShopOrders(token, jsonArray)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response data) throws Exception {
                        view.showConfirmResult(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
