/*
 * Fetches one page of fans through FansApi.listFans, filtered by id and name, and passes the paged
 * Response of FancBean to FansView.showFans. The request runs on the io scheduler, bound to the
 * activity's lifecycle. Results arrive on the main thread, and failures go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.FansApi;
import com.veldedor.ailinli.fans.view.FansView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.FancBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FansPresenter extends ActivityPresenter {

    private Activity activity;
    private FansApi service;
    private FansView view;

    public FansPresenter(Activity activity, FansView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(FansApi.class);
        this.view = view;
    }


    /**
     * All arguments are forwarded as given. The presenter keeps no page counter, so the caller
     * supplies pageNum and pageSize on every call.
     */
    public void loadFans(String userId, String id, String name, int pageNum, int pageSize) {
        disposables.add(service.listFans(userId, id, name, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<FancBean>>>() {

                    @Override
                    public void accept(Response<ResponsePage<FancBean>> m) throws Exception {

                        // Called on the main thread because of observeOn, so the view may touch
                        // widgets here.
                        view.showFans(m);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
