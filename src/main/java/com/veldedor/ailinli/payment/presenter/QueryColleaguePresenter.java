/*
 * Runs two network queries, a colleague list and clock records for one attendId, and hands both
 * results to the same callback method. Each call shows the loading indicator, builds an Observable
 * from the Retrofit service, subscribes on the IO scheduler and delivers on the Android main
 * thread. It binds the stream to the activity lifecycle and adds the subscription to the inherited
 * compositeDisposable. On success the loader is hidden and the response forwarded. Errors go to
 * MyThrowableConsumer together with the callback and a method name.
 */
package com.veldedor.ailinli.payment.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.payment.callback.QueryColleague_uiDataRefresh;
import com.veldedor.ailinli.payment.model.ColleagueListModel;
import com.veldedor.ailinli.payment.retrofitNet.QueryColleague_Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QueryColleaguePresenter extends Persenter {
    
    /**
     * Cast to RxFragmentActivity each time a query starts, so the activity passed in must be one,
     * or a ClassCastException is thrown.
     */
    private Activity mActivity;
    private QueryColleague_uiDataRefresh mQueryColleague_uiDataRefresh;
    /**
     * Retrofit implementation of the endpoint interface, created once per presenter from the
     * shared RetrofitHelper instance.
     */
    private QueryColleague_Response mQueryColleague_response;
    
    public QueryColleaguePresenter(Activity activity, QueryColleague_uiDataRefresh queryColleague_uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        this.mQueryColleague_uiDataRefresh = queryColleague_uiDataRefresh;
        this.mQueryColleague_response = RetrofitHelper.getInstance().getService(QueryColleague_Response.class);
    }
    
    public void queryColleague(String accessToken) {
        showNetLoading();
        // Adding the subscription to compositeDisposable lets the base presenter dispose of it, on
        // top of the lifecycle binding below.
        compositeDisposable.add(
                mQueryColleague_response.queryColleague(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<List<ColleagueListModel>>>() {
                    @Override
                    public void accept(Response<List<ColleagueListModel>> listResponse) throws Exception {
                        // Runs on the main thread because of observeOn, so the loader and the UI
                        // callback are touched from the UI thread.
                        hideNetLoading();
                        mQueryColleague_uiDataRefresh.queryColleagueOnResponse(listResponse);
                    }
                }, new MyThrowableConsumer(mQueryColleague_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    
    /**
     * Fetches clock records for one attendance setting and parses them as the same colleague list
     * type as queryColleague.
     */
    public void queryClock(String accessToken, String attendId) {
        showNetLoading();
        compositeDisposable.add(
                mQueryColleague_response.queryClock(accessToken, attendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<List<ColleagueListModel>>>() {
                    @Override
                    public void accept(Response<List<ColleagueListModel>> listResponse) throws Exception {
                        hideNetLoading();
                        // Both queries report through queryColleagueOnResponse, so the screen must
                        // track which request it made to read the list correctly.
                        mQueryColleague_uiDataRefresh.queryColleagueOnResponse(listResponse);
                    }
                }, new MyThrowableConsumer(mQueryColleague_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    
}
