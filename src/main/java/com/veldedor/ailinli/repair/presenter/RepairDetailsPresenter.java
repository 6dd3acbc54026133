/*
 * Loads paged repair entries for a RepairDetailsView, with one method per API endpoint. Each call
 * builds an Rx chain that runs the request on the io scheduler, ties it to the activity's
 * lifecycle, delivers the result to showRepairDetails on the main thread and sends errors to
 * HttpErrorHandler. The resulting Disposable is added to the inherited disposables container.
 */
package com.veldedor.ailinli.repair.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.repair.api.RepairDetailsApi;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.view2.RepairDetailsView;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RepairDetailsPresenter extends ActivityPresenter {


    /**
     * Must be an RxFragmentActivity, because both request methods cast it to one to get
     * bindToLifecycle; any other Activity causes a ClassCastException when a request method is
     * called.
     */
    private Activity activity;
    private RepairDetailsView view;
    private RepairDetailsApi api;

    public RepairDetailsPresenter(Activity activity, RepairDetailsView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // The API proxy is created once per presenter and reused for every request.
        this.api = ApiClient.getInstance().create2(RepairDetailsApi.class);
    }

    public void getCompanyRepairDetails(String token, String communityId, int status,int pageNum,int pageSize){
        // throttleFirst passes the first response and drops any others emitted within one second
        // after it. The order of steps matters: subscribeOn puts the network call on io, and
        // observeOn, placed after the lifecycle transformer, moves only the delivery to the main
        // thread, so the view is touched on the UI thread.
        disposables.add(api.findCompanyPraisePage(token, communityId, status, pageNum, pageSize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairDetailsModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairDetailsModel>> response) throws Exception {
                        // Passes the whole Response on unchanged, so any check of its contents is
                        // left to the view.
                        view.showRepairDetails(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Same chain as the company request, with only the endpoint different. The HttpErrorHandler
     * argument reads a method name from the stack trace when the chain is built on the caller's
     * thread, not when an error occurs.
     */
    public void getCustomerRepairDetails(String token, String communityId, int status,int pageNum,int pageSize){
        disposables.add(api.findCustomerPraisePage(token, communityId, status, pageNum, pageSize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<RepairDetailsModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<RepairDetailsModel>> response) throws Exception {
                        view.showRepairDetails(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
