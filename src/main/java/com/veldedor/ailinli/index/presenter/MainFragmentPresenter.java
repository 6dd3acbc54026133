/*
 * Drives the home screen's data: two loaders fetch home content from two HomeDataApi endpoints,
 * and a third fetches weather for an address. Each call builds its own chain: it runs on the io
 * scheduler, is observed on the main thread, is bound to the activity lifecycle and is stored in
 * the inherited disposables, so several requests can be in flight at once. Both home loaders
 * report to the same showMainFragment, and all errors go to an HttpErrorHandler that wraps the
 * view.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.HomeDataApi;
import com.veldedor.ailinli.index.contract.MainFragmentView;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.model.weatherBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainFragmentPresenter extends ActivityPresenter {

    private Activity activity;
    private MainFragmentView view;
    private HomeDataApi api;


    public MainFragmentPresenter(Activity activity, MainFragmentView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(HomeDataApi.class);
        this.view = view;

    }

    /**
     * Identical to loadMainFragment except that it calls fetchHomeDataToB; the view gets the
     * result through the same callback and cannot tell which endpoint answered.
     */
    public void loadMainFragmentByType(String token, String communityId) {

        // The cast requires an RxFragmentActivity, and the handler's method name is taken from the
        // stack trace while this chain is built.
        disposables.add(api.fetchHomeDataToB(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MainFragmentModle>>() {
                    @Override
                    public void accept(Response<MainFragmentModle> mainFragmentModleResponse) throws Exception {
                        view.showMainFragment(mainFragmentModleResponse);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Calls fetchHomeDataToC. If both home loaders run, showMainFragment fires once per response
     * in arrival order, so the view is left with whichever answer came last.
     */
    public void loadMainFragment(String token, String communityId) {

        disposables.add(api.fetchHomeDataToC(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MainFragmentModle>>() {
                    @Override
                    public void accept(Response<MainFragmentModle> mainFragmentModleResponse) throws Exception {
                        view.showMainFragment(mainFragmentModleResponse);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * The token and address are passed through unchanged, and the result goes to showWeather, kept
     * apart from the home data callback.
     */
    public void loadWeather(String token, String address) {

        disposables.add(api.fetchWeather(token, address)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<weatherBean>>() {
                    @Override
                    public void accept(Response<weatherBean> weatherBeanResponse) throws Exception {
                        view.showWeather(weatherBeanResponse);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
