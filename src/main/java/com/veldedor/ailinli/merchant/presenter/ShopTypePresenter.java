/*
 * Requests a community's shop categories and passes the list response to a ShopTypeView. The
 * request runs on the IO scheduler, is tied to the activity's lifecycle, and reports on the main
 * thread. Its subscription joins the base presenter's disposables, and failures go to an
 * HttpErrorHandler built with the same view.
 */
package com.veldedor.ailinli.merchant.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.merchant.api.ShopTypeApi;
import com.veldedor.ailinli.merchant.model.ShopTypeModel;
import com.veldedor.ailinli.merchant.view2.ShopTypeView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Package: com.veldedor.ailinli.merchant.presenter
 * @ClassName: ShopTypePresenter
 * @Description: 商家分类的逻辑处理
 */
public class ShopTypePresenter extends ActivityPresenter {

    private Activity activity;

    private ShopTypeApi api;

    private ShopTypeView view;

    /**
     * The activity must be an RxFragmentActivity, because loadShopTypes casts it to bind the
     * request to its lifecycle.
     */
    public ShopTypePresenter(Activity activity, ShopTypeView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(ShopTypeApi.class);
        this.view = view;
    }
    //获取分类信息
    public void loadShopTypes(String token,String communityId) {
        // Both are strings, so a swap still compiles.
        disposables.add(api.getShopTypes(token,communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<ShopTypeModel>>>() {
                    @Override
                    public void accept(Response<List<ShopTypeModel>> sc) throws Exception {
                        // The view receives the whole Response wrapper, not just the list.
                        view.showShopTypes(sc);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
