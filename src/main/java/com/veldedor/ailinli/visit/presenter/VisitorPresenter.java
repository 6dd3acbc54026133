/*
 * Sends staff visitor lookups and pass requests through VisitorApi and hands each answer to a view
 * on the main thread. Each call subscribes on the io scheduler, ties the stream to the activity's
 * lifecycle, switches to the main thread, and stores the Disposable in the disposables inherited
 * from ActivityPresenter. Failures go to an HttpErrorHandler built with the same view. Lookups
 * report through onVisitorFound and the pass through onPassResult.
 */
package com.veldedor.ailinli.visit.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.visit.api.VisitorApi;
import com.veldedor.ailinli.visit.contract.VisitorPassView;
import com.veldedor.ailinli.visit.contract.VisitorSearchView;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Staff side of visitor invitations. Each constructor sets one view: findVisitor and
 * searchByPhone need the VisitorSearchView one, passVisitor the VisitorPassView one. The activity
 * must be an RxFragmentActivity, because each load casts it.
 */
public class VisitorPresenter extends ActivityPresenter {

    /**
     * Kept so that each call can cast it to RxFragmentActivity for bindToLifecycle.
     */
    private Activity activity;

    private VisitorApi api;

    /**
     * Null when the VisitorPassView constructor was used.
     */
    private VisitorSearchView searchView;

    /**
     * Null when the VisitorSearchView constructor was used.
     */
    private VisitorPassView passView;

    public VisitorPresenter(Activity activity, VisitorSearchView searchView) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(VisitorApi.class);
        this.searchView = searchView;
    }

    public VisitorPresenter(Activity activity, VisitorPassView passView) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(VisitorApi.class);
        this.passView = passView;
    }

    //按二维码中的访客id查询
    public void findVisitor(String token, String communityId, String visitorId) {
        // The arguments are reordered here, because the API takes visitorId before communityId.
        // The HttpErrorHandler's name argument is read from the stack trace when this method runs,
        // on the caller's thread, not when an error arrives.
        disposables.add(api.findVisitor(token, visitorId, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<VisitorListModel>>() {
                    @Override
                    public void accept(Response<VisitorListModel> response) throws Exception {
                        // The whole Response is passed on; nothing here checks its success flag or
                        // whether data is null.
                        searchView.onVisitorFound(response);
                    }
                }, new HttpErrorHandler(searchView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    //按手机号查询
    public void searchByPhone(String token, String communityId, String phone) {
        // Same chain as findVisitor; here communityId and phone keep the caller's order.
        disposables.add(api.findVisitorByPhone(token, communityId, phone)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<VisitorListModel>>() {
                    @Override
                    public void accept(Response<VisitorListModel> response) throws Exception {
                        searchView.onVisitorFound(response);
                    }
                }, new HttpErrorHandler(searchView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    //放行
    public void passVisitor(String token, String communityId, String visitorId) {
        // Again visitorId and communityId are swapped into the API's order; the reply is an
        // untyped Response.
        disposables.add(api.passVisitor(token, visitorId, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Passed on unchecked, like the lookups.
                        passView.onPassResult(response);
                    }
                }, new HttpErrorHandler(passView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
