/*
 * Sends a user verification request through a Retrofit service and hands the server Response to a
 * UI callback. verifyUser shows a loading indicator, runs the call on the io scheduler, binds the
 * stream to the activity lifecycle and delivers results on the main thread. On success it forwards
 * the response and then hides the loading indicator. Errors go to MyThrowableConsumer with the
 * callback and a method name taken from the stack trace. The subscription is added to the
 * inherited compositeDisposable.
 */
package com.veldedor.ailinli.realName.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.realName.callback.AccountManager_uiDataRefresh;
import com.veldedor.ailinli.realName.retrofitNet.AccountManager_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 账户管理 Persenter
 */

public class AccountManagerPersenter extends Persenter {

    private Activity mActivity;
    private AccountManager_Reponse accountManager_Reponse;
    private AccountManager_uiDataRefresh accountManager_uiDataRefresh;

    public AccountManagerPersenter(Activity activity, AccountManager_uiDataRefresh mAccountManager_uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        // The service is created once per presenter and reused by every verifyUser call.
        accountManager_Reponse = RetrofitHelper.getInstance().getService(AccountManager_Reponse.class);
        accountManager_uiDataRefresh = mAccountManager_uiDataRefresh;
    }

    /**
     * 用户证件认证
     */
    public void verifyUser(String name, String authCard, String accessUrl, String address, String telephone){
        showNetLoading();
        compositeDisposable.add(accountManager_Reponse.verifyUser(name, authCard, accessUrl, address, telephone)
            .subscribeOn(Schedulers.io())
            .compose(((RxFragmentActivity) mActivity).<Response>bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Response>() {
                @Override
                public void accept(Response response) throws Exception {
                    // The callback runs before hideNetLoading, so the UI sees the response while
                    // the loading indicator is still shown.
                    accountManager_uiDataRefresh.AccountManagerResponse(response);
                    hideNetLoading();
                }
            }, new MyThrowableConsumer(accountManager_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
