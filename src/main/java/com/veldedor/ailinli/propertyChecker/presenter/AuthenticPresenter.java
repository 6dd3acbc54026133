/*
 * Loads a page of owner examinations filtered by status and community and delivers it to an
 * AuthenticView on the main thread. The request runs on an IO thread, is bound to the activity
 * lifecycle and is kept in the inherited disposables. Failures go to an HttpErrorHandler wrapping
 * the same view.
 */
package com.veldedor.ailinli.propertyChecker.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api.pms.HouseOwnerExamineApi;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;
import com.veldedor.ailinli.propertyChecker.view2.AuthenticView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AuthenticPresenter extends ActivityPresenter {

    private Activity activity;
    private AuthenticView view;
    private HouseOwnerExamineApi service;

    /**
     * activity must be an RxFragmentActivity, because loadAuthenticItems casts it for the
     * lifecycle binding.
     */
    public AuthenticPresenter(Activity activity, AuthenticView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(HouseOwnerExamineApi.class);
        this.view = view;
    }

    public void loadAuthenticItems(String token, int status, long communityId, int pageNo, int pageSize) {
        onResume();
        // throttleFirst passes the first emission and drops any others within the next second.
        // subscribeOn puts the call on an IO thread wherever it sits, while observeOn after the
        // lifecycle binding moves only the delivery to the main thread.
        disposables.add(service.pageExamineOwners(token, status, communityId, pageNo, pageSize)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<AuthenticItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<AuthenticItemModel>> responsePageResponse) throws Exception {
                        // onPause follows a successful delivery, pairing with the onResume before
                        // the request.
                        view.onAuthenticItemsLoaded(responsePageResponse);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
