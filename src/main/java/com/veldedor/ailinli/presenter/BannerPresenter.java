/*
 * Fetches the banner list for a community from BannerApi.listMomentBanners and hands the typed
 * Response of banner beans to BannerView.showBanners. The constructor creates the service once.
 * Each loadBanners call starts a new request on the io scheduler, bound to the activity's
 * lifecycle. The result arrives on the main thread, and failures go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.BannerApi;
import com.veldedor.ailinli.fans.view.BannerView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BannerPresenter extends ActivityPresenter {

    private Activity activity;
    private BannerApi service;
    private BannerView view;

    public BannerPresenter(Activity activity, BannerView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.service = ApiClient.getInstance().create2(BannerApi.class);
    }

    public void loadBanners (String userId, String communityId) {
        // Each call adds a new subscription to disposables, and earlier ones are not cancelled
        // here. Several responses can therefore reach showBanners in whatever order the server
        // answers.
        disposables.add(service.listMomentBanners(userId, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MainFragmentModle.BannerListVOBean>>>() {
                    @Override
                    public void accept(Response<List<MainFragmentModle.BannerListVOBean>> modle) throws Exception {

                        view.showBanners(modle);

                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
