/*
 * Sends a leave-employee request for an access token and passes the reply to a
 * Leaving_uiDataRefresh callback. The Retrofit service is resolved once in the constructor; each
 * call shows a loading indicator, runs the request on an IO thread and switches back to the main
 * thread before the callback runs, with the stream bound to the activity lifecycle.
 */
package com.veldedor.ailinli.me.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.me.callback.Leaving_uiDataRefresh;
import com.veldedor.ailinli.me.retrofitNet.Leaving_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LeavingPersenter extends Persenter {

    private Leaving_Reponse leaving_Reponse;

    private Leaving_uiDataRefresh leaving_uiDataRefresh;

    /**
     * Must be an RxFragmentActivity, since leaveEmployee casts it to bind the request to the
     * activity lifecycle.
     */
    private Activity mActivity;

    public LeavingPersenter(Activity mContext, Leaving_uiDataRefresh leaving_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        leaving_Reponse = RetrofitHelper.getInstance().getService(Leaving_Reponse.class);

        this.leaving_uiDataRefresh=leaving_uiDataRefresh;
    }

    /**
     * 离职
     */
    public void leaveEmployee(String accessToken) {
        showNetLoading();
        compositeDisposable.add(leaving_Reponse.leaveEmployee(accessToken)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The callback runs before hideNetLoading, so the indicator stays up until
                        // it returns.
                        leaving_uiDataRefresh.LeavingResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(leaving_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
