/*
 * Fetches paged shop lists and delivers each page to a ShopListView, either filtered by shop type
 * and community or through getFollowedShops with only paging. Both loads build the same chain: the
 * request runs on the IO scheduler, is bound to the activity's lifecycle, and is delivered on the
 * main thread. The subscription is kept in the base presenter's disposables, and errors go to an
 * HttpErrorHandler built with the same view.
 */
package com.veldedor.ailinli.merchant.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.merchant.api.ShopDetailApi;
import com.veldedor.ailinli.merchant.model.ShopDetailModel;
import com.veldedor.ailinli.merchant.view2.ShopListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Package: com.veldedor.ailinli.merchant.presenter
 * @ClassName: ShopPresenter
 * @Description: 店铺列表逻辑处理
 */
public class ShopPresenter extends ActivityPresenter {

    private Activity activity;


    private ShopDetailApi api;

    private ShopListView view;

    /**
     * The activity must be an RxFragmentActivity, because both loads cast it to bind their request
     * to its lifecycle.
     */
    public ShopPresenter(Activity activity, ShopListView view) {
        super(activity);
        this.activity = activity;
        // One ShopDetailApi from create2 serves both loads.
        this.api = ApiClient.getInstance().create2(ShopDetailApi.class);
        this.view = view;
    }

    //获取店铺列表
    public void loadShops(String token,String shopTypeId,String communityId,String pageNo,String pageSize) {

        // pageNo and pageSize are passed on as the same strings that were received, with no paging
        // arithmetic here.
        disposables.add(api.getShops(token,shopTypeId,communityId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<ShopDetailModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<ShopDetailModel>> sc) throws Exception {
                        // This runs on the main thread because of observeOn, so the view can
                        // update its widgets directly.
                        view.showShops(sc);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * This is the same flow as loadShops but goes through getFollowedShops. Both results go to
     * showShops, so the view cannot tell which load produced them.
     */
    public void loadFollowedShops(String token,String pageNo,String pageSize) {

        disposables.add(api.getFollowedShops(token,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<ShopDetailModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<ShopDetailModel>> sc) throws Exception {
                        view.showShops(sc);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
