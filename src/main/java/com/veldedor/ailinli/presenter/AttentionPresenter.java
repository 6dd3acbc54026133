/*
 * Posts a request to AttentionApi.toggleAttention whose JSON body names the target user, and
 * passes the server's Response to ChatView.onChatResult. The constructor takes the service from
 * the shared ApiClient. followUser runs the call on the io scheduler, ties it to the activity's
 * lifecycle and delivers the result on the Android main thread. Errors go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.AttentionApi;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AttentionPresenter extends ActivityPresenter {

    private Activity activity;
    private AttentionApi service;
    private ChatView view;

    public AttentionPresenter(Activity activity, ChatView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(AttentionApi.class);
        this.view = view;
    }


    /**
     * Only id goes into the body. userId is passed to the service as a separate argument.
     */
    public void followUser(String userId, String id) {

        JSONObject json = new JSONObject();
        json.put("attentionUserId", id);

        // The activity must be an RxFragmentActivity, or the cast in this chain throws
        // ClassCastException when followUser is called.
        disposables.add(service.toggleAttention(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response m) throws Exception {

                        view.onChatResult(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
