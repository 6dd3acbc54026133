/*
 * Presenter that asks the repair API for the user's houses in one community and hands the answer
 * to a CommunityView. The request runs on an IO thread and is delivered on the main thread, bound
 * to the activity's lifecycle and kept in the inherited disposables. Failures go to
 * HttpErrorHandler with the same view.
 */
package com.veldedor.ailinli.living.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.living.view.CommunityView;
import com.veldedor.ailinli.repair.api2.RepairApi;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's houses in a community. The activity must be an RxFragmentActivity, because the
 * load casts it.
 */
public class CommunityPresenter extends ActivityPresenter {

    private Activity activity;

    private RepairApi api;

    private CommunityView view;

    public CommunityPresenter(Activity activity, CommunityView view) {
        super(activity);
        this.activity = activity;
        // The API client is created once per presenter and reused for every load.
        this.api = ApiClient.getInstance().create2(RepairApi.class);
        this.view = view;
    }

    //获取当前小区内的房产列表
    public void loadHouses(String token, String communityId) {
        // The stack trace is read while the request is built, not when it fails, so the method
        // name given to HttpErrorHandler is the one at index 2 at call time; bindToLifecycle stops
        // delivery once the activity's lifecycle ends it.
        disposables.add(api.listHousesByUser(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<SelectAddressItemModel>>>() {
                    @Override
                    public void accept(Response<List<SelectAddressItemModel>> response) throws Exception {
                        view.onHousesLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
