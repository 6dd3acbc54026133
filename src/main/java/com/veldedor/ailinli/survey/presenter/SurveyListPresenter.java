/*
 * Fetches one page of questionnaires through SurveyApi and hands the result to a SurveyListView.
 * The constructor builds the API proxy once. Each loadSurveyPage call runs the request on an IO
 * thread, binds it to the activity lifecycle and delivers the response on the main thread. Errors
 * go to HttpErrorHandler with the same view.
 */
package com.veldedor.ailinli.survey.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.survey.api.SurveyApi;
import com.veldedor.ailinli.survey.model.SurvModel;
import com.veldedor.ailinli.survey.view2.SurveyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SurveyListPresenter extends ActivityPresenter {

    private SurveyApi surveyApi;
    /**
     * This must be an RxFragmentActivity, because loadSurveyPage casts it to one to get
     * bindToLifecycle, and any other Activity makes that cast throw ClassCastException.
     */
    private Activity activity;
    private SurveyListView surveyView;

    public SurveyListPresenter(Activity activity, SurveyListView view) {
        super(activity);
        this.activity = activity;
        this.surveyView = view;
        surveyApi = ApiClient.getInstance().create2(SurveyApi.class);
    }

    public void loadSurveyPage(String token, long comId, int pageNo, int pageSize){
        // The subscription is kept in the inherited disposables, and bindToLifecycle ends the
        // stream along with the activity's lifecycle.
        disposables.add(surveyApi.queryPageByOwner(token, comId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<SurvModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<SurvModel>> response) throws Exception {
                        surveyView.onSurveyPage(response);
                    }
                }, new HttpErrorHandler(surveyView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
