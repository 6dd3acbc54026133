/*
 * Sends owner examination decisions and status updates for a single record, reporting each server
 * response to one ResultView. refuseOwner and approveOwner pass the id as a decimal string. The
 * three update methods build a fastjson JSONObject body: updateStatus posts it through
 * createHouseOwner and the other two through createApply. Every call runs on an IO thread, is
 * bound to the activity lifecycle and delivers on the main thread. onResume runs before each
 * request and onPause after a successful delivery, and failures go to an HttpErrorHandler wrapping
 * the view.
 */
package com.veldedor.ailinli.propertyChecker.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api.pms.HouseOwnerApi;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StatusPresenter extends ActivityPresenter {

    private Activity activity;
    private ResultView view;
    private HouseOwnerApi service;

    /**
     * activity must be an RxFragmentActivity, since every method casts it for the lifecycle
     * binding.
     */
    public StatusPresenter(Activity activity, ResultView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(HouseOwnerApi.class);
        this.view = view;
    }

    public void refuseOwner(String token, long id) {
        // not passed to the request
        JSONObject jso = new JSONObject();
        jso.put("houseOwnerId", id);
        onResume();
        // id + "" turns the long into its decimal text, e.g. 1024 becomes "1024".
        disposables.add(service.refuseOwnerExamine(token, id + "")
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onResultReturned(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * The request body is {"id": id, "status": status}, sent through createHouseOwner.
     */
    public void updateStatus(String token, long id, int status) {
        JSONObject jso = new JSONObject();
        jso.put("id", id);
        jso.put("status", status);
        onResume();
        // The consumer is typed Response<Integer>, matching what ResultView.onResultReturned
        // declares.
        disposables.add(service.createHouseOwner(token, jso)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Integer>>() {
                    @Override
                    public void accept(Response<Integer> response) throws Exception {
                        view.onResultReturned(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Sends the approve request, with the id passed as a decimal string as in refuseOwner.
     */
    public void approveOwner(String token, long id) {
        // not passed to the request
        JSONObject jso = new JSONObject();
        jso.put("houseOwnerId", id);
        onResume();
        disposables.add(service.approveOwnerExamine(token, id + "")
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onResultReturned(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Same request path as updateStatusWithExecutor, with only id, status and remark in the body.
     */
    public void updateStatusWithRemark(String token, long id, int status, String remark) {
        JSONObject jso = new JSONObject();
        jso.put("id", id);
        jso.put("status", status);
        jso.put("remark", remark);
        onResume();
        // createApply receives the JSONObject as built, so the three keys above form the whole
        // body.
        disposables.add(service.createApply(token, jso)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Integer>>() {
                    @Override
                    public void accept(Response<Integer> response) throws Exception {
                        view.onResultReturned(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Adds the executor's id under executorId and name under executor, both as strings; id stays a
     * long and status an int.
     */
    public void updateStatusWithExecutor(String token, long id, int status, String remark, String userId, String userName) {
        JSONObject jso = new JSONObject();
        jso.put("id", id);
        jso.put("status", status);
        jso.put("remark", remark);
        jso.put("executorId", userId);
        jso.put("executor", userName);
        onResume();
        // Same endpoint as updateStatusWithRemark; only the two executor keys are added to the
        // body.
        disposables.add(service.createApply(token, jso)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Integer>>() {
                    @Override
                    public void accept(Response<Integer> response) throws Exception {
                        view.onResultReturned(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


}
