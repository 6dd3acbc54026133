/*
 * Requests pages from OwnerIdentityApi.getOwnerIdentities for one activity and passes each one to
 * YeZhuView unchanged. The request runs on the io scheduler and the callback on the main thread.
 * The subscription ends with the activity's lifecycle and is kept in the inherited disposables.
 * Failures go to an HttpErrorHandler built with the same view.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.api.OwnerIdentityApi;
import com.veldedor.ailinli.notice.contract.YeZhuView;
import com.veldedor.ailinli.notice.model.YeZhuModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class YeZhuPresenter extends ActivityPresenter {

    private Activity hostActivity;
    private OwnerIdentityApi yeZhuApi;
    private YeZhuView yeZhuView;

    /**
     * The proxy is created once here and reused by every loadYeZhus call.
     */
    public YeZhuPresenter(Activity activity, YeZhuView yeZhuView) {
        super(activity);
        hostActivity = activity;
        this.yeZhuView = yeZhuView;
        yeZhuApi = ApiClient.getInstance().create2(OwnerIdentityApi.class);
    }

    /**
     * token, communityId, page and size go to the server unchanged. The error name assumes this method
     * is called directly.
     */
    public void loadYeZhus(String token, String communityId, int page, int size) {
        // The activity must be an RxFragmentActivity, or the cast throws before the request
        // subscribes.
        disposables.add(yeZhuApi.getOwnerIdentities(token, communityId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<YeZhuModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<YeZhuModel>> response) throws Exception {
                        // The page is passed on without checking the reply's success flag.
                        yeZhuView.onYeZhuPageLoaded(response);
                    }
                }, new HttpErrorHandler(yeZhuView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }
}
