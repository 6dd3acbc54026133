/*
 * Pages through simple user records, either unfiltered or filtered by name, and reports each
 * result to a ContactView. Both load methods build the same chain: request on an IO thread,
 * one-second throttleFirst, lifecycle binding, main-thread delivery to onContactsLoaded, and an
 * HttpErrorHandler around the view for failures. onResume runs before each request and onPause
 * after a successful delivery.
 */
package com.veldedor.ailinli.propertyChecker.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.api.pms.UserPageApi;
import com.veldedor.ailinli.propertyChecker.view2.ContactView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContactPresenter extends ActivityPresenter {

    private Activity activity;
    private ContactView view;
    private UserPageApi service;

    /**
     * activity must be an RxFragmentActivity; both load methods cast it for the lifecycle binding.
     */
    public ContactPresenter(Activity activity, ContactView view) {
        super(activity);
        this.activity = activity;
        service = ApiClient.getInstance().create2(UserPageApi.class);
        this.view = view;
    }

    public void loadContacts(String token, int pageNo, int pageSize, int status, String terminalType) {
        onResume();
        // Arguments are forwarded in this method's own order: token, pageNo, pageSize, status,
        // terminalType.
        disposables.add(service.pageSimpleUsers(token, pageNo, pageSize, status, terminalType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The response reaches the view as a raw Response, so its page content
                        // type is whatever pageSimpleUsers declares.
                        view.onContactsLoaded(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * name comes before pageNo here, unlike loadContacts, and terminalType is forwarded unchanged.
     */
    public void loadContactsByName(String token, String name, int pageNo, int pageSize, int status, String terminalType) {
        onResume();
        // Same chain as loadContacts; only the endpoint and the extra name argument differ.
        disposables.add(service.pageSimpleUsersByName(token, name, pageNo, pageSize, status, terminalType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onContactsLoaded(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
