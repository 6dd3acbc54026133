/*
 * Loads recommended merchandise for a shop. loadMerchandiseList requests the list through
 * RecommendedMerchandiseApi on an IO thread and binds the request to the activity's lifecycle. It
 * delivers the response to the MerchandisePraiseCallback on the main thread, and errors go to an
 * HttpErrorHandler with the same callback.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.MerchandisePraiseCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.RecommendedMerchandiseApi;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 商品详情业务类
 *
 */
public class MerchandiseListPresenter extends ActivityPresenter {

    /**
     * Receives the list result and is also the listener handed to HttpErrorHandler; it is set once
     * in the constructor.
     */
    private MerchandisePraiseCallback view;
    /**
     * Must be an RxFragmentActivity when a request is made, because loadMerchandiseList casts it
     * for bindToLifecycle.
     */
    private Activity activity;
    private RecommendedMerchandiseApi api;

    public MerchandiseListPresenter(Activity activity, MerchandisePraiseCallback merchandiseDetailCallback) {
        super(activity);
        this.activity = activity;
        view = merchandiseDetailCallback;
        api = ApiClient.getInstance().create2(RecommendedMerchandiseApi.class);
    }

    /**
     * 加载推荐商品列表
     *
     * @param shopId 商家ID
     */
    public void loadMerchandiseList(String token, String shopId) {
        // shopId is sent as given. The result is reported through
        // onRecommendedMerchandiseLoaded, the callback's only method.
        disposables.add(api.fetchRecommendedMerchandises(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MerchandiseModel>>>() {
                    @Override
                    public void accept(Response<List<MerchandiseModel>> response) throws Exception {
                        // The response and its list are forwarded without filtering or sorting.
                        view.onRecommendedMerchandiseLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())
                ));
    }
}
