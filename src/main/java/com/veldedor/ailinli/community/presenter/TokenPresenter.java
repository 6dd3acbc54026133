/*
 * Posts the community the user picked and passes the server's reply to a TokenView. The request
 * runs on the IO scheduler, is tied to the activity's lifecycle and returns to the main thread.
 * There, success goes to showToken and errors go to an HttpErrorHandler, and the subscription is
 * added to the inherited disposables.
 */
package com.veldedor.ailinli.community.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.community.view.TokenView;
import com.veldedor.ailinli.community.api.TokenApi;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class TokenPresenter extends ActivityPresenter {

    private TokenApi api;
    private TokenView view;
    private Activity activity;

    public TokenPresenter(Activity context, TokenView view) {
        super(context);
        activity = context;
        this.view = view;
        // The proxy is made once and reused for every submission.
        api = ApiClient.getInstance().create2(TokenApi.class);
    }

    /**
     * activity must be an RxFragmentActivity; it is cast on each call, failing with
     * ClassCastException otherwise. json goes unchanged as the request body.
     */
    public void submitUserCommunity(String token,JSONObject json){                                      //JSONObject is imported from fastjson

        // Each call sends a new POST, so repeating a call with the same json submits it again;
        // nothing here stops duplicates.
        disposables.add(api.submitUserCommunity(token,json)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                        .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                        .subscribe(new io.reactivex.functions.Consumer<Response<TokenBean_Add>>() {
                            @Override
                            public void accept(Response<TokenBean_Add> response) throws Exception {
                                view.showToken(response);
                            }
                        },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
