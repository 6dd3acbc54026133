package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.EventSignUpApi2;
import com.veldedor.ailinli.fans.view.VoidView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.s0.g;

/**
 * Presenter wrapping a single request whose bare Response goes to a VoidView.
 */
public class EventBazaarPresenter2 extends ActivityPresenter {

    private Activity activity;
    private VoidView view;
    private EventSignUpApi2 api;

    public EventBazaarPresenter2(Activity activity, VoidView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.api = ApiClient.getInstance().create2(EventSignUpApi2.class);
    }

    /**
     * Sends deleteSignUp for fleaMarketId and passes the bare Response to view.onVoidResult.
     * activity must be an RxFragmentActivity.
     */
    public void loadEventBazaar(String token, long fleaMarketId){
        disposables.b(api.deleteSignUp(token,fleaMarketId)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity) activity).b())
                .a(io.reactivex.q0.d.a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response time) throws Exception {
                        view.onVoidResult(time);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
