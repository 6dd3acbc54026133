/*
 * Loads one page of event-bazaar records filtered by key, city and status, and passes the page
 * Response to a MarketListView. The chain subscribes on the io scheduler, binds to the activity
 * lifecycle, and observes on the main thread. Errors go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.EventBazaarListApi;
import com.veldedor.ailinli.fans.view.MarketListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;

public class MarketPagePresenter extends ActivityPresenter {

    private EventBazaarListApi marketApi;
    private Activity activity;
    private MarketListView pageView;

    public MarketPagePresenter(Activity activity,MarketListView marketListView){
        super(activity);
        this.activity=activity;
        this.pageView=marketListView;
        this.marketApi= ApiClient.getInstance().create2(EventBazaarListApi.class);
    }
    /**
     * Passes all six arguments straight to getEventBazaars in the order userId, key, pageNo,
     * pageSize, city, status. The cast below requires activity to be an RxFragmentActivity.
     */
    public void loadMarketPage(final String userId, String key, int pageNo, int pageSize, String city, String status){
        disposables.add(marketApi.getEventBazaars(userId,key,pageNo,pageSize,city,status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<MarketDetailActivityBean>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MarketDetailActivityBean>> responsePageResponse) throws Exception {
                        // The view receives the Response wrapper unchanged, on the main thread.
                        pageView.showMarketList(responsePageResponse);
                    }
                },new HttpErrorHandler(pageView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
