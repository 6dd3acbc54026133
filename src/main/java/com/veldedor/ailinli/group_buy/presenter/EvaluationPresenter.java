/*
 * Loads one page of evaluations. loadEvaluation forwards its six string arguments plus a fixed
 * "app" value to EvaluationApi.fetchEvaluationPage on an IO thread bound to the activity's
 * lifecycle. It then passes the EvaluationSuperModel response to the callback on the main thread,
 * and errors go to an HttpErrorHandler sharing that callback.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.EvaluationSuperCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.EvaluationApi;
import com.veldedor.ailinli.group_buy.model.EvaluationSuperModel;

import io.reactivex.functions.Consumer;

public class EvaluationPresenter extends ActivityPresenter
{

    private EvaluationSuperCallback view;
    private Activity activity;
    private EvaluationApi api;

    public EvaluationPresenter(Activity activity, EvaluationSuperCallback evaluationCallback)
    {
        super(activity);
        this.activity = activity;
        view = evaluationCallback;
        // Built once in the constructor; loadEvaluation reuses it for every page request.
        api = ApiClient.getInstance().create2(EvaluationApi.class);
    }

    public void loadEvaluation(String token, String evaluationType, String pageNum, String pageSize, String subjectId,
                                String subjectType) {
        // Paging and filter values stay strings and are not checked here. The activity must be an
        // RxFragmentActivity for the lifecycle cast.
        disposables.add(api.fetchEvaluationPage(token, evaluationType, pageNum, pageSize, subjectId, subjectType, "app")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response<EvaluationSuperModel>>() {
                    @Override
                    public void accept(Response<EvaluationSuperModel> response) throws Exception {
                                view.onEvaluationSuperLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
