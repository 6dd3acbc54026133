/*
 * Asks the server for the newest app version and passes the VersionInfo response to VersionView.
 * Unlike the other presenters, it sends no token. Instead of query parameters, it builds the
 * request path from the app type and the current version.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.VersionApi;
import com.veldedor.ailinli.index.contract.VersionView;
import com.veldedor.ailinli.index.model.VersionInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VersionPresenter extends ActivityPresenter {

    private Activity activity;
    private VersionApi api;
    private VersionView view;

    public VersionPresenter(Activity activity, VersionView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        api = ApiClient.getInstance().create2(VersionApi.class);
    }

    public void checkVersion(String appType, String version) {

        // The path is assembled by plain concatenation: appType "android" and version "1.2.0" give
        // /admin/api/v1/appVersions/getNewVersion/pms/android/1.2.0. A null argument becomes the
        // text null in the path.
        disposables.add(api.fetchVersion("/admin/api/v1/appVersions/getNewVersion/pms/" + appType + "/" + version)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<VersionInfo>>() {
                    @Override
                    public void accept(Response<VersionInfo> response) throws Exception {
                        // Called on the main thread; because the chain is lifecycle-bound, no
                        // callback arrives once the binding ends the stream.
                        view.showVersion(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
