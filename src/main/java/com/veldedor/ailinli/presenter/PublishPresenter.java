/*
 * Loads hot labels for a text and sends a moment, a flea market entry or an update through
 * FleaMarketApi, routing each result to one of three views. Results of loadHotLabels and
 * publishMoment go to the PublishView, publishMarket to the PublishMarketView, and publishEvent to
 * the ResultView. The two-argument constructor sets only the PublishView, so publishMarket and
 * publishEvent need the four-argument constructor. Each publish method calls the inherited
 * onResume before sending and onPause in its success callback.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.FleaMarketApi;
import com.veldedor.ailinli.fans.view.PublishMarketView;
import com.veldedor.ailinli.fans.view.PublishView;
import com.veldedor.ailinli.fans.view.ResultView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.HotLabelModel;
import com.veldedor.ailinli.group.model.PublishMarketModel;
import com.veldedor.ailinli.group.model.PublishResponseModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PublishPresenter extends ActivityPresenter {

    private FleaMarketApi api;
    private Activity activity;
    /**
     * Null unless the four-argument constructor was used; publishMarket reads it in both its
     * success and its error path.
     */
    private PublishMarketView marketView;
    private PublishView view;
    /**
     * Also null after the two-argument constructor; publishEvent passes it to its error handler
     * and calls it on success.
     */
    private ResultView momentView;

    public PublishPresenter(Activity activity, PublishView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.api = ApiClient.getInstance().create2(FleaMarketApi.class);
    }
    /**
     * text is passed to getHotLabels as given, and the list in the response goes to showHotLabels
     * without filtering.
     */
    public void loadHotLabels(String token,String text) {
        disposables.add(api.getHotLabels(token,text)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<HotLabelModel>>>() {
                    @Override
                    public void accept(Response<List<HotLabelModel>> response) throws Exception {

                        view.showHotLabels(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    public void publishMoment(String token, JSONObject jsonObject){
        // onResume runs before the request; the matching onPause is reached only in the success
        // consumer, so a failed request does not call it here.
        onResume();
        disposables.add(api.publishMoment(token,jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<PublishResponseModel>>() {
                    @Override
                    public void accept(Response<PublishResponseModel> response) throws Exception {
                        view.onPublish(response);
                        onPause();
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    public void publishEvent(String token, JSONObject jsonObject){
        onResume();
        // The JSON body goes to updateFleaMarket, not to a create call.
        disposables.add(api.updateFleaMarket(token,jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Here onPause comes before the view callback, the reverse of the order in
                        // the other two publish methods.
                        onPause();
                        momentView.onResultReceived(response);
                    }
                }, new HttpErrorHandler(momentView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public PublishPresenter(Activity activity, PublishView view, PublishMarketView marketView,ResultView momentView) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.marketView = marketView;
        this.momentView = momentView;
        this.api = ApiClient.getInstance().create2(FleaMarketApi.class);
    }

    public void publishMarket(String token, JSONObject jsonObject){
        onResume();
        // In this chain observeOn comes before compose, so the lifecycle binding is applied after
        // the switch to the main thread.
        disposables.add(api.publishFleaMarket(token,jsonObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())

                .subscribe(new Consumer<Response<PublishMarketModel>>() {
                    @Override
                    public void accept(Response<PublishMarketModel> model) throws Exception {
                    marketView.showPublishMarket(model);
                    onPause();
                    }
                }, new HttpErrorHandler(marketView, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
