/*
 * Fetches one page of common problems for a token and hands the response to a ProblemListView on
 * the main thread. The request runs on an IO thread, is bound to the activity lifecycle and is
 * kept in the inherited disposables. Failures go to an HttpErrorHandler built around the same
 * view.
 */
package com.veldedor.ailinli.problem.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.payment.api.ProblemApi;
import com.veldedor.ailinli.problem.model.ProbleModel;
import com.veldedor.ailinli.problem.view2.ProblemListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ProblemPresenter extends ActivityPresenter {

    private ProblemListView view;
    private Activity activity;
    private ProblemApi service;

    /**
     * The activity must be an RxFragmentActivity, since loadProblems casts it to obtain the
     * lifecycle binding.
     */
    public ProblemPresenter(Activity activity, ProblemListView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        service = ApiClient.getInstance().create2(ProblemApi.class);
    }


    public void loadProblems(String token, int page,int pageSize){
        // onResume runs before the request and onPause only after a successful result reaches the
        // view.
        onResume();
        // The method name given to HttpErrorHandler is read from the stack trace while the chain
        // is built, on the calling thread, not when an error arrives.
        disposables.add(service.fetchProblems(token, page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<ProbleModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<ProbleModel>> responsePageResponse) throws Exception {
                        view.onProblemsLoaded(responsePageResponse);
                        onPause();

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
