/*
 * Sends the token and a string argument to the UpdatePermissionsShow call and reports the result
 * to the view. UpdatePermissionsShow shows a loading indicator, runs the Retrofit call on an IO
 * thread and binds it to the activity lifecycle. On the main thread it passes the Response to
 * WorkContrlResponse before hiding the indicator. Failures go to MyThrowableConsumer with a method
 * name taken from the stack.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.index.callback.WorkContrl_uiDataRefresh;
import com.veldedor.ailinli.index.model.MModle2;
import com.veldedor.ailinli.index.retrofitNet.WorkControl_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WrokControlPersenter extends Persenter {
    private Activity mActivity;
    private WorkControl_Reponse workControl_Reponse;
    private WorkContrl_uiDataRefresh workContrl_uiDataRefresh;

    /**
     * mActivity must be an RxFragmentActivity, because UpdatePermissionsShow casts it; any other
     * Activity causes a ClassCastException there.
     */
    public WrokControlPersenter(Activity mActivity, WorkContrl_uiDataRefresh workContrl_uiDataRefresh) {
        super(mActivity);
        this.mActivity = mActivity;
        workControl_Reponse = RetrofitHelper.getInstance().getService(WorkControl_Reponse.class);
        this.workContrl_uiDataRefresh = workContrl_uiDataRefresh;
    }

    public void UpdatePermissionsShow(String token, String jsonStr) {
        showNetLoading();
        // bindToLifecycle ends the request at the lifecycle event opposite to the one in which
        // this call was made, so a call made in onResume stops at onPause.
        compositeDisposable.add(workControl_Reponse.UpdatePermissionsShow(token, jsonStr)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MModle2>>() {
                    @Override
                    public void accept(Response<MModle2> data) throws Exception {
                        workContrl_uiDataRefresh.WorkContrlResponse(data);
                        // This runs after the callback, so the view receives the data while the
                        // indicator is still showing.
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(workContrl_uiDataRefresh, Thread.currentThread().getStackTrace()[2]
                        .getMethodName())));
    }
}
