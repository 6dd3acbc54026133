/*
 * Marks a message as read on the server through MessageReadApi and reports the untyped response to
 * SettingView. One Retrofit service is built in the constructor. Each markRead call adds a
 * lifecycle-bound subscription to the inherited disposables, performs the request on the io
 * scheduler and calls back on the main thread, with failures sent to HttpErrorHandler.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.MessageReadApi;
import com.veldedor.ailinli.index.contract.SettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends ActivityPresenter {

    private Activity activity;
    private MessageReadApi api;
    private SettingView view;

    public SettingPresenter(Activity activity, SettingView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        api = ApiClient.getInstance().create2(MessageReadApi.class);
    }

    /**
     * All three strings are forwarded exactly as given, with no check here for null or empty
     * values.
     */
    public void markRead(String token, String messageId, String messageType) {

        // markMessageRead takes messageType before messageId, the reverse of markRead's
        // parameter order. Swapping them here changes which value goes where.
        disposables.add(api.markMessageRead(token, messageType, messageId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Receives whatever Response the server returns, without inspecting its
                        // contents here; the view decides how to react.
                        view.showSettingResult(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
