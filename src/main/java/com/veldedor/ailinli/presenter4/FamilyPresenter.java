/*
 * Runs the house-owner API calls for family members and tenants as RxJava chains and passes each
 * result to one view callback. Every chain subscribes on the io scheduler, is bound to the
 * activity's lifecycle through bindToLifecycle, delivers on the main thread and is added to the
 * inherited disposables. Failures go to an HttpErrorHandler built with the same view and a method
 * name read from the current stack. The write calls and verifyFamilyState call the inherited
 * onResume before sending and onPause in the success handler; the two list loads call neither.
 */
package com.veldedor.ailinli.presenter4;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.houseowner.api.HouseOwnerApi;
import com.veldedor.ailinli.contract3.BooleanResultView;
import com.veldedor.ailinli.contract3.FamilyActionView;
import com.veldedor.ailinli.contract3.FamilyListRefreshView;
import com.veldedor.ailinli.contract3.FamilyListView;
import com.veldedor.ailinli.contract3.ResponseView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.relation.model.MyFamilyModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Each constructor sets only some of the five view callbacks. A method may be used only with a
 * constructor that set its callback, or its result handler throws NullPointerException. actionView
 * serves deleteFamilyMember, reject, submitWithJson and approve. familyView serves
 * loadFamilyMembers, listView serves loadFamilyList, booleanView serves verifyFamilyState and
 * responseView serves requestWithJson. The activity must be an RxFragmentActivity, since every
 * request casts it.
 */
public class FamilyPresenter extends ActivityPresenter {

    private ResponseView responseView;
    private FamilyActionView actionView;
    private BooleanResultView booleanView;
    private FamilyListView familyView;
    private FamilyListRefreshView listView;
    /**
     * Built by each constructor from ApiClient.getInstance() via create2, so every presenter
     * instance holds its own reference.
     */
    private HouseOwnerApi apiService;
    /**
     * Kept as a plain Activity and cast to RxFragmentActivity on every request to reach
     * bindToLifecycle.
     */
    private Activity activity;

    public FamilyPresenter(Activity context, FamilyListView view) {
        super(context);
        this.familyView = view;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    /**
     * With booleanView set as well, this instance can run verifyFamilyState alongside
     * loadFamilyMembers.
     */
    public FamilyPresenter(Activity context, FamilyListView view, BooleanResultView booleanView) {
        super(context);
        this.familyView = view;
        this.booleanView = booleanView;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public FamilyPresenter(Activity context, FamilyListRefreshView view, BooleanResultView booleanView) {
        super(context);
        this.listView = view;
        this.booleanView = booleanView;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    /**
     * This is the only constructor that sets responseView, so it is the only one with which
     * requestWithJson works; actionView covers the other write calls.
     */
    public FamilyPresenter(Activity context, ResponseView responseView, FamilyActionView actionView) {
        super(context);
        this.responseView = responseView;
        this.actionView = actionView;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public FamilyPresenter(Activity context, FamilyListRefreshView view) {
        super(context);
        this.listView = view;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }

    public FamilyPresenter(Activity context, FamilyActionView actionView) {
        super(context);
        this.actionView = actionView;
        this.activity = context;
        apiService = ApiClient.getInstance().create2(HouseOwnerApi.class);
    }


    /**
     * Sends deleteMyFamilyMember with the token, community and owner user id.
     */
    public void deleteFamilyMember(String token,String communityId,String ownerUserId) {
        // onResume runs before the request is sent, and onPause runs only after a successful
        // response has been handed to actionView.
        onResume();
        // The method name given to the error handler is read from the stack when the chain is
        // built, on the calling thread, not when an error arrives.
        disposables.add(apiService.deleteMyFamilyMember(token,communityId, ownerUserId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        actionView.onActionResult(response);
                        onPause();
                    }
                }, new HttpErrorHandler(actionView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    /**
     * Delivers the whole Response, list included, to familyView without inspecting it.
     */
    public void loadFamilyMembers(String token, String communityId) {
        disposables.add(apiService.selectRelation(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<List<MyFamilyModel>>>() {
                    @Override
                    public void accept(Response<List<MyFamilyModel>> result) throws Exception {
                        familyView.onFamilyList(result);
                    }
                }, new HttpErrorHandler(familyView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Sends refuseExamine, while approve sends approveExamine with the same arguments.
     */
    public void reject(String token, long ownerId) {
        new JSONObject().put("houseOwnerId", ownerId);
        onResume();
        // The long id is sent as its decimal string, so 42 becomes "42".
        disposables.add(apiService.refuseExamine(token,""+ownerId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                actionView.onActionResult(response);
                onPause();
            }
        }, new HttpErrorHandler(actionView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    /**
     * Sends the whole form through updateHouseOwner and reports the response to actionView.
     */
    public void submitWithJson(String token, JSONObject form) {
        onResume();
        disposables.add(apiService.updateHouseOwner(token, form)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        actionView.onActionResult(response);
                        onPause();
                    }
                }, new HttpErrorHandler(actionView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Saves relatives through saveOwnerOrTenantRelatives. Unlike the other writes, onPause runs
     * before the callback rather than after it.
     */
    public void requestWithJson(String token, JSONObject form) {
        onResume();
        disposables.add(apiService.saveOwnerOrTenantRelatives(token, form)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        onPause();
                        responseView.onResponse(response);
                    }
                }, new HttpErrorHandler(responseView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void approve(String token, long ownerId) {
        new JSONObject().put("houseOwnerId", ownerId);
        onResume();
        disposables.add(apiService.approveExamine(token,""+ownerId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                actionView.onActionResult(response);
                onPause();
            }
        }, new HttpErrorHandler(actionView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Loads tenants with selectTenant and hands the Response to listView, which only the
     * FamilyListRefreshView constructors set.
     */
    public void loadFamilyList(String token, String communityId) {
        disposables.add(apiService.selectTenant(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MyFamilyModel>>>() {
                    @Override
                    public void accept(Response<List<MyFamilyModel>> result) throws Exception {
                        listView.onFamilyListRefresh(result);
                    }
                }, new HttpErrorHandler(listView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * Here the lifecycle binding sits after observeOn rather than before it, but the consumer
     * still runs on the main thread.
     */
    public void verifyFamilyState(String token,String communityId){
        onResume();
        disposables.add(apiService.judgeIsOwnerOrTenant(token,communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<Boolean>>() {
                    @Override
                    public void accept(Response<Boolean> result) throws Exception {
                        booleanView.onBooleanResult(result);
                        onPause();
            }
        }, new HttpErrorHandler(booleanView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
