/*
 * Deletes an event bazaar entry by id through MarketApi.deleteEventBazaar and reports the server's
 * Response to DeleteView.onDelete. loadDetail is the only request method, and it issues that
 * delete. The call runs on the io scheduler, bound to the activity's lifecycle, and answers on the
 * main thread. The inherited onResume and onPause bracket it.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.MarketApi;
import com.veldedor.ailinli.fans.view.DeleteView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EventBazaarDetailPresenter extends ActivityPresenter {

    private Activity activity;
    private MarketApi service;
    private DeleteView view;

    public EventBazaarDetailPresenter(Activity activity, DeleteView view) {
        super(activity);

        this.activity = activity;
        this.service = ApiClient.getInstance().create2(MarketApi.class);
        this.view = view;
    }


    public void loadDetail(String userId, long id) {

        onResume();
        disposables.add(service.deleteEventBazaar(userId, id)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response m) throws Exception {

                        view.onDelete(m);
                        // Reached only on success. A failed delete goes to HttpErrorHandler and
                        // does not call onPause.
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
