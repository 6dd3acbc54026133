/*
 * Loads the workbench list and hands it to the view. The constructor gets the Retrofit service
 * from the RetrofitHelper singleton. FindWorkbenchList shows a loading indicator, runs the request
 * on an IO thread, binds it to the activity lifecycle and delivers the Response to MainResponse on
 * the main thread. Errors go to MyThrowableConsumer together with a method name, and each
 * subscription is added to the inherited compositeDisposable.
 */
package com.veldedor.ailinli.index.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.index.callback.Main_uiDataRefresh;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.retrofitNet.Main_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainPersenter extends Persenter {
    private Activity mActivity;
    private Main_Reponse main_Reponse;
    private Main_uiDataRefresh main_uiDataRefresh;

    /**
     * mActivity must be an RxFragmentActivity, because FindWorkbenchList casts it; any other
     * Activity causes a ClassCastException there.
     */
    public MainPersenter(Activity mActivity, Main_uiDataRefresh main_uiDataRefresh) {
        super(mActivity);
        this.mActivity = mActivity;
        main_Reponse = RetrofitHelper.getInstance().getService(Main_Reponse.class);
        this.main_uiDataRefresh = main_uiDataRefresh;
    }
    public void FindWorkbenchList(String token, String communityId) {
        showNetLoading();
        // The method name used in error reports is read from the current stack when this chain is
        // built, not when an error arrives.
        compositeDisposable.add(main_Reponse.FindWorkbenchList(token, communityId)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MainFragmentModle>>() {
                    @Override
                    public void accept(Response<MainFragmentModle> data) throws Exception {
                        main_uiDataRefresh.MainResponse(data);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(main_uiDataRefresh, Thread.currentThread().getStackTrace()[2]
                        .getMethodName())));
    }
}
