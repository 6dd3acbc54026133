/*
 * Loads module data for a community through HomeModuleApi's setWorkbenchAuth call and passes the
 * MModle2 response to ModuleView. The request is framed by the inherited onResume before it starts
 * and onPause after the view has been updated. The subscription is kept in disposables and bound
 * to the activity lifecycle.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.network.api.HomeModuleApi;
import com.veldedor.ailinli.index.contract.ModuleView;
import com.veldedor.ailinli.index.model.MModle2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModulePresenter extends ActivityPresenter {

    private Activity activity;
    private HomeModuleApi api;
    private ModuleView view;

    public ModulePresenter(Activity activity, ModuleView view) {
        super(activity);
        this.activity = activity;
        api = ApiClient.getInstance().create2(HomeModuleApi.class);
        this.view = view;
    }

    public void loadModule(String token, String myCommunity) {
        // Must come before the request; its counterpart onPause runs only in the success callback.
        onResume();
        disposables.add(api.setWorkbenchAuth(token, myCommunity)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MModle2>>() {
                    @Override
                    public void accept(Response<MModle2> response) throws Exception {
                        view.showModule(response);
                        // Unqualified, but Consumer has no onPause, so this resolves to the
                        // presenter's method. It runs after showModule, so the view is updated
                        // first.
                        onPause();


                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
