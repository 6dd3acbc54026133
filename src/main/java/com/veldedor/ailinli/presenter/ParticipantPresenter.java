/*
 * Lists sign-ups for an event through EventSignUpApi.listEventSignUps, filtered by name, phone and
 * status. It hands the paged Response of particModel to ParticipantView.showParticipants. Unlike
 * the other list calls in this package, it sends no page number or page size. The request runs on
 * the io scheduler, bound to the activity's lifecycle, and answers on the main thread. Errors go
 * to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.EventSignUpApi;
import com.veldedor.ailinli.fans.view.ParticipantView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.particModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ParticipantPresenter extends ActivityPresenter {

    private Activity activity;
    private EventSignUpApi service;
    private ParticipantView view;

    public ParticipantPresenter(Activity activity, ParticipantView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(EventSignUpApi.class);
        this.view = view;
    }


    public void loadParticipants(String userId, String id, String name, String phone, String status) {
        // The filters are passed through unchanged, so how null or empty filter values are treated
        // is up to the service.
        disposables.add(service.listEventSignUps(userId, id, name, phone, status)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<particModel>>>() {

                    @Override
                    public void accept(Response<ResponsePage<particModel>> m) throws Exception {
                        view.showParticipants(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
