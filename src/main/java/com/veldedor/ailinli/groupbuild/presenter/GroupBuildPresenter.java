/*
 * Fetches one page of group build entries and hands the wrapped response to a GroupBuildView. The
 * Retrofit service is created once in the constructor. Each loadGroupBuilds call starts a new
 * request, stores its subscription in the inherited disposables and binds it to the activity
 * lifecycle. Success goes to showGroupBuilds, and failures go to an HttpErrorHandler that wraps
 * the same view.
 */
package com.veldedor.ailinli.groupbuild.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.groupbuild.api.GroupBuildApi;
import com.veldedor.ailinli.groupbuild.contract.GroupBuildView;
import com.veldedor.ailinli.gruop_build.model.group_build_model;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GroupBuildPresenter  extends ActivityPresenter {
    private Activity activity;
    private GroupBuildApi api;
    private GroupBuildView view;

    public GroupBuildPresenter(Activity activity, GroupBuildView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // Built once through ApiClient's create2 factory and reused for every page requested by
        // this presenter.
        api = ApiClient.getInstance().create2(GroupBuildApi.class);
    }

    public void loadGroupBuilds(String token, long communityId,String type, int pageNo, int pageSize) {
        // The request runs on the io scheduler and results come back on the main thread. The cast
        // requires the constructor's activity to be an RxFragmentActivity, or this line throws
        // ClassCastException. The name given to HttpErrorHandler is read from the current thread's
        // stack trace while the chain is being built, not when a failure occurs.
        disposables.add(api.fetchGroupBuilds(token, communityId,type, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<group_build_model>>() {
                    @Override
                    public void accept(Response<group_build_model> response) throws Exception {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        view.showGroupBuilds(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
