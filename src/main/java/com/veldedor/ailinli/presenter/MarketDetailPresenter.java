/*
 * Fetches a single event-bazaar record by its numeric id through EventBazaarApi and hands the
 * Response to a MarketDetailActivityView. The request runs on the io scheduler, is bound to the
 * activity lifecycle, and is delivered on the main thread. Failures go to HttpErrorHandler with
 * the same view.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.EventBazaarApi;
import com.veldedor.ailinli.fans.view.MarketDetailActivityView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;

public class MarketDetailPresenter extends ActivityPresenter {

    private EventBazaarApi detailApi;
    private Activity activity;
    private MarketDetailActivityView detailView;

    public MarketDetailPresenter(Activity activity,MarketDetailActivityView marketDetailActivityView){
        super(activity);
        this.activity=activity;
        this.detailView=marketDetailActivityView;
        // Builds the API proxy once per presenter through ApiClient's create2.
        this.detailApi= ApiClient.getInstance().create2(EventBazaarApi.class);
    }
    /**
     * activity must be an RxFragmentActivity, or the cast throws ClassCastException when this
     * method runs. The final parameters are used only in building the request, not inside the
     * callback.
     */
    public void loadMarketDetail(final String userId, final long id){
        disposables.add(detailApi.getEventBazaarById(userId,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<MarketDetailActivityBean>>() {
                    @Override
                    public void accept(Response<MarketDetailActivityBean> responsePageResponse) throws Exception {
                        // Runs on the main thread with the full Response. No onResume or onPause
                        // call brackets this request.
                        detailView.showMarketDetailActivity(responsePageResponse);
                    }
                },new HttpErrorHandler(detailView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
