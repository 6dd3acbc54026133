/*
 * Requests a community's banner images and hands the response to a ShopBannerView. The request
 * runs on the IO scheduler, ends with the activity's lifecycle, and delivers its result or error
 * on the main thread. Its subscription joins the base presenter's disposables, and errors go to an
 * HttpErrorHandler built with the same view.
 */
package com.veldedor.ailinli.merchant.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.merchant.api.ShopApi;
import com.veldedor.ailinli.merchant.model.ShopBannerModel;
import com.veldedor.ailinli.merchant.view2.ShopBannerView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Package: com.veldedor.ailinli.merchant.presenter
 * @ClassName: BannerPresenter
 * @Description: 商家Banner的逻辑处理
 */
public class BannerPresenter extends ActivityPresenter {

    private Activity activity;

    private ShopApi api;

    private ShopBannerView view;

    /**
     * The activity must be an RxFragmentActivity. loadBanners casts it in order to bind to its
     * lifecycle, and any other Activity fails with a ClassCastException at that point.
     */
    public BannerPresenter(Activity activity, ShopBannerView view) {
        super(activity);
        this.activity = activity;
        // create2 supplies the ShopApi that every call of this presenter uses.
        this.api = ApiClient.getInstance().create2(ShopApi.class);
        this.view = view;
    }
    //获取轮播图
    public void loadBanners(String token,String communityId) {

        // The method name for the error handler is read from the call stack here, when the
        // request is built, not when an error arrives.
        disposables.add(api.getBanners(token,communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<ShopBannerModel>>>() {
                    @Override
                    public void accept(Response<List<ShopBannerModel>> sc) throws Exception {
                        // This runs on the main thread because of observeOn, and the whole
                        // Response wrapper is passed to the view.
                        view.showBanners(sc);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
