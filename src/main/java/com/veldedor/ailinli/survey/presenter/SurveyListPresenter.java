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

import io.reactivex.q0.d.a_2;
import io.reactivex.s0.g;
import io.reactivex.w0.b_2;

public class SurveyListPresenter extends ActivityPresenter {

    private SurveyApi surveyApi;
    private Activity activity;
    private SurveyListView surveyView;

    /**
     * The activity must be an RxFragmentActivity, because loadSurveyPage casts it to one and would
     * throw ClassCastException otherwise.
     */
    public SurveyListPresenter(Activity activity, SurveyListView view) {
        super(activity);
        this.activity = activity;
        this.surveyView = view;
        surveyApi = ApiClient.getInstance().create2(SurveyApi.class);
    }

    /**
     * Fetches one page of surveys for the community. Each call adds its subscription to the
     * presenter's disposables, so repeated calls each deliver their own response to the view.
     */
    public void loadSurveyPage(String token, long comId, int pageNo, int pageSize){
        disposables.b(surveyApi.queryPageByOwner(token, comId, pageNo, pageSize)
                .c(b_2.b())
                .a(((RxFragmentActivity) activity).b())
                .a(a_2.a())
                .b(new g<Response<ResponsePage<SurvModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<SurvModel>> response) throws Exception {
                        surveyView.onSurveyPage(response);
                    }
                }, new HttpErrorHandler(surveyView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
