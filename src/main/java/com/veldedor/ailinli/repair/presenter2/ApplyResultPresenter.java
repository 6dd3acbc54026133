/*
 * Loads the apply results for one apply and hands them to an ApplyResultView. The request runs on
 * the io scheduler, is bound to the hosting activity's lifecycle, and delivers its result on the
 * main thread. Failures go to HttpErrorHandler, which is given the same view.
 */
package com.veldedor.ailinli.repair.presenter2;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.repair.api2.ApplyResultApi;
import com.veldedor.ailinli.repair.model.ListAllModel;
import com.veldedor.ailinli.repair.view3.ApplyResultView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ApplyResultPresenter extends ActivityPresenter{

    private Activity activity;
    private ApplyResultView view;
    private ApplyResultApi apiService;

    public ApplyResultPresenter(Activity activity, ApplyResultView view) {
        super(activity);
        // The activity must be an RxFragmentActivity, because loadApplyResults casts it to bind
        // the request to its lifecycle. Any other Activity throws ClassCastException there.
        this.activity = activity;
        this.view = view;
        this.apiService = ApiClient.getInstance().create2(ApplyResultApi.class);
    }

    public void loadApplyResults(String token, String applyId) {
        // onResume is called before the request is made, and onPause is called only after a
        // successful result has reached the view.
        onResume();
        // The subscription is stored in the inherited disposables. The error handler's name
        // argument is read from the current thread's stack trace while the chain is being built,
        // not when an error arrives.
        disposables.add(apiService.listApplyResults(token, applyId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<ListAllModel>>>() {
                    @Override
                    public void accept(Response<List<ListAllModel>> response) throws Exception {
                        view.onApplyResultsLoaded(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
