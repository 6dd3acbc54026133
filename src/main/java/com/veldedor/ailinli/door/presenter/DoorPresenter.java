/*
 * Runs the door-access network calls for a DoorListView and sends each result back to it. Each
 * method builds a request from DoorApi, runs it on the IO scheduler, ties it to the activity's
 * lifecycle, switches to the main thread and then calls one view callback. Failures go to an
 * HttpErrorHandler built with the same view. Every subscription is added to the inherited
 * disposables container, shared with the base presenter.
 */
package com.veldedor.ailinli.door.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.door.api.DoorApi;
import com.veldedor.ailinli.door.contract.DoorListView;
import com.veldedor.ailinli.door.model.DoorList;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class DoorPresenter extends ActivityPresenter {

    private Activity activity;
    private DoorListView view;
    private DoorApi api;

    /**
     * The activity must be an RxFragmentActivity, because every request casts it to one to bind to
     * its lifecycle; any other activity throws ClassCastException when a request starts.
     */
    public DoorPresenter(Activity activity, DoorListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        api = ApiClient.getInstance().create2(DoorApi.class);

    }

    /**
     * 开门
     *
     * @param token       token
     * @param controlType 控制类型
     */

    public void openDoor(String token, int controlType, long communityId) {

        // The arguments come in the order (token, controlType, communityId) but are passed as
        // (token, communityId, controlType), matching the endpoint's parameter order. The result
        // reaches view.onDoorOpened on the main thread.
        disposables.add(api.controlDoor(token, communityId, controlType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onDoorOpened(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()
                )));

    }

    /**
     * 开门
     *
     * @param token       token
     * @param controlType 控制类型
     */

    public void controlDevice(String token, long communityId, int controlType, String deviceName) {

        // These keys are what the JSON body carries.
        JSONObject obj = new JSONObject();
        // communityId, controlType and deviceName become the request body of controlDoorByJson, so
        // a device is chosen by name rather than by a path segment.
        obj.put("communityId", communityId);
        obj.put("controlType", controlType);
        obj.put("deviceName", deviceName);

        // Same pipeline as openDoor, but a successful response goes to view.onDoorControlled
        // instead of onDoorOpened.
        disposables.add(api.controlDoorByJson(token, obj)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onDoorControlled(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()
                )));

    }

    /**
     * 设备列表
     *
     * @param token       token
     * @param communityId 小区id
     */

    public void loadDeviceList(String token, long communityId) {

        // The Response<DoorList> goes to view.showDoorList on the main thread, which then builds
        // the grouped rows for display.
        disposables.add(api.getCommunityDeviceList(token, communityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<DoorList>>() {
                    @Override
                    public void accept(Response<DoorList> response) throws Exception {
                        view.showDoorList(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()
                )));

    }

}
