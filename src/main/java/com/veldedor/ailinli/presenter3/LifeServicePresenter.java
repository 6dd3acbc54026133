/*
 * Sends life-service order requests through a ServiceOrderApi client and hands each response to
 * one of three view callbacks. Each constructor stores the Activity and exactly one view, so an
 * instance built with a LifeServiceView serves submitLifeService and sendVerificationCode, one
 * built with a LifeItemListView serves loadLifeItemPage, and one built with an OrderStatusView
 * serves updateLifeService; the other two view fields stay null. Every request runs on the io
 * scheduler, is delivered on the Android main thread, is bound to the Activity's lifecycle and is
 * added to the inherited disposables set, with failures routed to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter3;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.online_retailers.model.LifeItemModel;
import com.veldedor.ailinli.service.api.ServiceOrderApi;
import com.veldedor.ailinli.view.LifeItemListView;
import com.veldedor.ailinli.view.LifeServiceView;
import com.veldedor.ailinli.view.OrderStatusView;

import java.util.concurrent.TimeUnit;

public class LifeServicePresenter extends ActivityPresenter {


    /**
     * Set only by the LifeServiceView constructor; submitLifeService and sendVerificationCode
     * report to it.
     */
    private LifeServiceView view;
    private ServiceOrderApi service;
    /**
     * Cast to RxFragmentActivity in every request to bind the call to its lifecycle, so it must be
     * one or a ClassCastException is thrown while the request is built.
     */
    private Activity activity;
    /**
     * Set only by the LifeItemListView constructor and used by loadLifeItemPage.
     */
    private LifeItemListView listView;
    /**
     * Set only by the OrderStatusView constructor and used by updateLifeService.
     */
    private OrderStatusView statusView;


    public LifeServicePresenter(Activity activity, LifeServiceView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // Each constructor builds its own API proxy from the shared ApiClient instance through
        // create2.
        service = ApiClient.getInstance().create2(ServiceOrderApi.class);
    }

    /**
     * Packs the form values into a JSON body and posts it with createServiceOrder; parameter names
     * differ from the keys, for instance typeId is sent as lifeServiceId, name as lifeServiceName,
     * id as communityId and vCode as code.
     */
    public void submitLifeService(String token, String vCode, long id, int typeId, String des, String name,
                                  String phoneNumber, String pos, int catId, String catName, String time) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", vCode);
        jsonObject.put("communityId", id);
        jsonObject.put("detailedNeed", des);
        jsonObject.put("lifeServiceId", typeId);
        jsonObject.put("lifeServiceName", name);
        jsonObject.put("phone", phoneNumber);
        jsonObject.put("serviceAddress", pos);
        jsonObject.put("serviceCategoryId", catId);
        jsonObject.put("serviceCategoryName", catName);
        jsonObject.put("serviceTime", time);

        // Calls the inherited onResume before the request; the matching onPause is reached only in
        // the success consumer, while a failure goes to HttpErrorHandler instead.
        super.onResume();
        // The error handler gets the view and the method name read from the stack frame at index 2
        // of the current thread, evaluated here while the chain is assembled.
        disposables.add(service.createServiceOrder(token, jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<LifeItemModel>>() {
                    @Override
                    public void accept(Response<LifeItemModel> data) throws Exception {
                        onPause();
                        view.showLifeItem(data);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * On an instance built this way, view and statusView stay null, so the success callbacks of
     * submitLifeService, sendVerificationCode and updateLifeService would dereference null.
     */
    public LifeServicePresenter(Activity activity, LifeItemListView listView) {
        super(activity);
        this.activity = activity;
        this.listView = listView;
        service = ApiClient.getInstance().create2(ServiceOrderApi.class);
    }

    public LifeServicePresenter(Activity activity, OrderStatusView statusView) {
        super(activity);
        this.activity = activity;
        this.statusView = statusView;
        service = ApiClient.getInstance().create2(ServiceOrderApi.class);
    }

    /**
     * Asks the server to send a verification code and passes the raw Response to showSubmitResult;
     * the code argument fills both the API's second and third positions.
     */
    public void sendVerificationCode(final String token, String code) {

        // throttleFirst lets the first emission through and drops any others that arrive within
        // the following second.
        disposables.add(service.sendVerificationCode(token, code, code)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {

                    @Override
                    public void accept(Response data) throws Exception {

                        view.showSubmitResult(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Loads one page of the user's life-service orders for a community, filtered by type; page is
     * passed to the API unchanged.
     */
    public void loadLifeItemPage(final String token, long communityId, int type, int page) {


        disposables.add(service.getUserOrderPage(token, communityId, type, page)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<LifeItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<LifeItemModel>> data) throws Exception {
                        listView.showLifeItemPage(data);

                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Posts the whole edited order, including the new status and userId, with updateServiceOrder;
     * id is the order's own id, while cmId is the community, itemId the life-service id and code
     * the order code.
     */
    public void updateLifeService(final String token, long id, int statusId, long catId, String catName,
                                  long cmId, long itemId, String name, String code, String phone,
                                  String pos, String time, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("communityId", cmId);
        jsonObject.put("lifeServiceId", itemId);
        jsonObject.put("lifeServiceName", name);
        jsonObject.put("orderCode", code);
        jsonObject.put("phone", phone);
        jsonObject.put("serviceAddress", pos);
        jsonObject.put("serviceTime", time);
        jsonObject.put("userId", userId);
        jsonObject.put("status", statusId);
        jsonObject.put("serviceCategoryId", catId);
        jsonObject.put("serviceCategoryName", catName);

        // The raw Response goes to showOrderStatus on the main thread; failures go to
        // HttpErrorHandler with statusView.
        disposables.add(service.updateServiceOrder(token, jsonObject)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response data) throws Exception {
                        statusView.showOrderStatus(data);

                    }
                }, new HttpErrorHandler(statusView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
