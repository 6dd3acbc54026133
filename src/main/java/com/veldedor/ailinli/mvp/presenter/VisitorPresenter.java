/*
 * Sends visitor invitations and fetches paged visitor lists through a VisitorApi from ApiClient,
 * and hands each Response to the matching view on the main thread. Each request subscribes on the
 * io scheduler and is bound to the activity's lifecycle. It is also added to the inherited
 * disposables, so it can be cleared with the presenter. Errors go to an HttpErrorHandler built
 * from the view's onError and a method name taken from the current stack trace.
 */
package com.veldedor.ailinli.mvp.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.mvp.view.VisitorInviteView;
import com.veldedor.ailinli.mvp.view.VisitorListView;
import com.veldedor.ailinli.visit.api.VisitorApi;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Invites visitors and lists the user's invitations. Each constructor sets one view: addVisitor
 * needs the VisitorInviteView one and getVisitorList the VisitorListView one. The activity must
 * be an RxFragmentActivity, because each load casts it.
 */
public class VisitorPresenter extends ActivityPresenter {

    private Activity activity;

    private VisitorApi api;

    /**
     * Null when the invite-view constructor is used; getVisitorList then fails in the same way at
     * listView::onError.
     */
    private VisitorListView listView;

    /**
     * Null when the list-view constructor is used. addVisitor then throws a NullPointerException
     * while building its error handler, because inviteView::onError dereferences it at once.
     */
    private VisitorInviteView inviteView;

    public VisitorPresenter(Activity activity, VisitorListView listView) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(VisitorApi.class);
        this.listView = listView;
    }

    public VisitorPresenter(Activity activity, VisitorInviteView inviteView) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(VisitorApi.class);
        this.inviteView = inviteView;
    }

    //邀请访客
    public void addVisitor(String token, JSONObject visitor) {
        // observeOn follows bindToLifecycle, so the view callbacks run on the main thread while
        // the request runs on io. The stack-trace name is read when this chain is built on the
        // calling thread, not when an error arrives.
        disposables.add(api.addVisitor(token, visitor)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<VisitorListModel>>() {
                    @Override
                    public void accept(Response<VisitorListModel> response) throws Exception {
                        // The Response is passed on unexamined; checking its status is up to the
                        // view.
                        inviteView.onInviteResult(response);
                    }
                }, new HttpErrorHandler(inviteView::onError, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    //获取访客列表
    public void getVisitorList(String token, String communityId, int pageNo, int pageSize) {
        disposables.add(api.listVisitors(token, communityId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<VisitorListModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<VisitorListModel>> response) throws Exception {
                        listView.onVisitorListResult(response);
                    }
                }, new HttpErrorHandler(listView::onError, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
