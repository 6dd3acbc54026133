/*
 * Fetches one merchandise item and records that the user browsed it, both through a MerchandiseApi
 * client, reporting to a single MerchandiseView. Each call runs on the io scheduler, returns to
 * the main thread, is bound to the Activity's lifecycle, is throttled to its first emission per
 * second and is added to the inherited disposables set.
 */
package com.veldedor.ailinli.presenter3;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.service.api.MerchandiseApi;
import com.veldedor.ailinli.view.MerchandiseView;

import java.util.concurrent.TimeUnit;

public class MerchandisePresenter extends ActivityPresenter {

    private MerchandiseView view;
    private MerchandiseApi service;
    /**
     * Must be an RxFragmentActivity, since each request casts it to bind to the lifecycle.
     */
    private Activity activity;

    public MerchandisePresenter(Activity activity, MerchandiseView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        service = ApiClient.getInstance().create2(MerchandiseApi.class);
    }

    /**
     * Requests the item by id and passes the typed response to showMerchandise; failures go to
     * HttpErrorHandler with the same view, labelled by the stack frame at index 2.
     */
    public void loadMerchandise(final String token, final String id) {


        disposables.add(service.getMerchandise(token, id)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response<MerchandiseModel>>() {
                    @Override
                    public void accept(Response<MerchandiseModel> data) throws Exception {
                        view.showMerchandise(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Sends a body holding only objectId, for example {"objectId":"42"} for objectId 42, through
     * saveMerchandiseBrowse and passes the raw Response to showResult.
     */
    public void recordBrowse(String token, final String objectId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("objectId", objectId);


        disposables.add(service.saveMerchandiseBrowse(token, jsonObject)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {

                    @Override
                    public void accept(Response data) throws Exception {
                        view.showResult(data);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
