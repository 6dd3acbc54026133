/*
 * Drives the repair screens. Each public method issues one RepairApi call, runs it on the io
 * scheduler, binds it to the hosting activity's lifecycle, and hands the result on the main thread
 * to one of four view callbacks. The constructor decides which views are set, so the presenter
 * must be built with the views that the called methods report to. Every subscription is added to
 * the inherited disposables, and failures go to HttpErrorHandler with the same view.
 */
package com.veldedor.ailinli.repair.presenter2;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.repair.api2.RepairApi;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.model.RepairTypeModel;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;
import com.veldedor.ailinli.repair.view3.RepairDetailsView;
import com.veldedor.ailinli.repair.view3.RepairPageView;
import com.veldedor.ailinli.repair.view3.RepairSubmitView;
import com.veldedor.ailinli.repair.view3.RepairTypeView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RepairPresenter extends ActivityPresenter{
    /**
     * Must be an RxFragmentActivity, because every request casts it to bind to its lifecycle. Any
     * other Activity throws ClassCastException on the first call.
     */
    private Activity activity;
    private RepairApi apiService;
    /**
     * Each view field is set only by the constructors that take it and is null otherwise.
     * loadRepairTypes uses typeView, loadRepairPage uses pageView, submitRepairResult uses
     * submitView, and the address and save methods use view.
     */
    private RepairTypeView typeView;
    private RepairDetailsView view;
    private RepairPageView pageView;
    private RepairSubmitView submitView;

    public RepairPresenter(Activity activity, RepairDetailsView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.apiService = ApiClient.getInstance().create2(RepairApi.class);
    }

    public RepairPresenter(Activity activity, RepairTypeView view) {
        super(activity);
        this.activity = activity;
        this.typeView = view;
        this.apiService = ApiClient.getInstance().create2(RepairApi.class);
    }

    /**
     * The only constructor that sets two views, so one screen can use loadRepairTypes together
     * with the address or save methods.
     */
    public RepairPresenter(Activity activity, RepairTypeView typeView, RepairDetailsView view) {
        super(activity);
        this.activity = activity;
        this.typeView = typeView;
        this.view = view;
        this.apiService = ApiClient.getInstance().create2(RepairApi.class);
    }

    public RepairPresenter(Activity activity, RepairPageView view) {
        super(activity);
        this.activity = activity;
        this.pageView = view;
        this.apiService = ApiClient.getInstance().create2(RepairApi.class);
    }

    public RepairPresenter(Activity activity, RepairSubmitView view) {
        super(activity);
        this.activity = activity;
        this.submitView = view;
        this.apiService = ApiClient.getInstance().create2(RepairApi.class);
    }

    /**
     * Calls onResume before the request and onPause after the result reaches typeView, as the two
     * save methods also do. loadRepairPage, loadAddressList and submitRepairResult make neither
     * call.
     */
    public void loadRepairTypes(String token, String communityId) {
        onResume();
        // The error handler's name argument is read from the current thread's stack trace while
        // the chain is being built on the calling thread, not when the error arrives.
        disposables.add(apiService.listRepairTypes(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<RepairTypeModel>>>() {
                    @Override
                    public void accept(Response<List<RepairTypeModel>> response) throws Exception {
                        typeView.onRepairTypesLoaded(response);
                        onPause();
                    }
                }, new HttpErrorHandler(typeView, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * typeId is sent as the type query parameter. pageNo and pageSize pass through unchanged, so
     * moving from page 1 to page 2 is up to the caller.
     */
    public void loadRepairPage(String token, String communityId, String typeId, int pageNo, int pageSize) {
        disposables.add(apiService.listRepairApplyPage(token, communityId, typeId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairDetailsModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairDetailsModel>> response) throws Exception {
                        pageView.onRepairPageLoaded(response);
                    }
                }, new HttpErrorHandler(pageView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Reports to view, the RepairDetailsView, so the presenter must have been built with a
     * constructor that sets it.
     */
    public void loadAddressList(String token, String communityId) {
        disposables.add(apiService.listHousesByUser(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<SelectAddressItemModel>>>() {
                    @Override
                    public void accept(Response<List<SelectAddressItemModel>> response) throws Exception {
                        view.onAddressListLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * The body JSONObject is posted without changes here, and the untyped Response is passed to
     * submitView.
     */
    public void submitRepairResult(String token, JSONObject jsonObject) {
        disposables.add(apiService.postApplyResult(token, jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        submitView.onRepairSubmitted(response);
                    }
                }, new HttpErrorHandler(submitView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Applies observeOn before the lifecycle binding, unlike the load methods. After onResume it
     * reports the saved apply through view.onRepairDetailLoaded, and onPause follows on success.
     */
    public void createRepair(String token,JSONObject jsonObject){
        onResume();
        disposables.add(apiService.saveApply(token,jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new Consumer<Response<RepairDetailsModel>>() {
                    @Override
                    public void accept(Response<RepairDetailsModel> response) throws Exception {
                        view.onRepairDetailLoaded(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * Same flow as createRepair but posts to the property save endpoint. Both report through
     * onRepairDetailLoaded, so the view cannot tell the two responses apart by callback.
     */
    public void savePropertyRepair(String token,JSONObject jsonObject){
        onResume();
        disposables.add(apiService.savePropertyApply(token,jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .subscribe(new Consumer<Response<RepairDetailsModel>>() {
                    @Override
                    public void accept(Response<RepairDetailsModel> response) throws Exception {
                        view.onRepairDetailLoaded(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
