/*
 * Sends a sign-out request for an access token and hands the reply to an Exit_uiDataRefresh
 * callback. The constructor resolves the Retrofit service once; SignOut shows a loading indicator,
 * runs the call on an IO thread, and delivers the reply back on the main thread, with the stream
 * bound to the activity lifecycle.
 */
package com.veldedor.ailinli.me.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.me.callback.Exit_uiDataRefresh;
import com.veldedor.ailinli.me.retrofitNet.Exit_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExitPersenter extends Persenter {

    private Exit_Reponse exit_Reponse;

    private Exit_uiDataRefresh exit_uiDataRefresh;

    /**
     * Held for the cast to RxFragmentActivity when a request starts; any other Activity type makes
     * that cast throw ClassCastException.
     */
    private Activity mActivity;

    public ExitPersenter(Activity mContext, Exit_uiDataRefresh exit_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        exit_Reponse = RetrofitHelper.getInstance().getService(Exit_Reponse.class);

        this.exit_uiDataRefresh=exit_uiDataRefresh;
    }

    /**
     * 退出
     */
    public void SignOut(String accessToken) {
        showNetLoading();
        // The method name given to MyThrowableConsumer is read from the current stack while the
        // chain is built, not when an error occurs.
        compositeDisposable.add(exit_Reponse.SignOut(accessToken)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        exit_uiDataRefresh.ExitResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(exit_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
