/*
 * Updates the user's job name and job city on the server and returns the reply to a
 * MeSet_uiDataRefresh callback. The request runs on an IO thread, is bound to the activity
 * lifecycle, and is observed on the main thread so the callback may touch views; a loading
 * indicator is shown before the call and hidden after a successful reply is handled.
 */
package com.veldedor.ailinli.me.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.me.callback.MeSet_uiDataRefresh;
import com.veldedor.ailinli.me.retrofitNet.MeSet_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MeSetPersenter extends Persenter {

    private MeSet_Reponse meSet_Reponse;

    private MeSet_uiDataRefresh meSet_uiDataRefresh;

    /**
     * Must be an RxFragmentActivity; UpdateMyProfile casts it to bind the request to the activity
     * lifecycle.
     */
    private Activity mActivity;

    public MeSetPersenter(Activity mContext, MeSet_uiDataRefresh meSet_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        meSet_Reponse = RetrofitHelper.getInstance().getService(MeSet_Reponse.class);

        this.meSet_uiDataRefresh=meSet_uiDataRefresh;
    }

    /**
     * 更新个人基本信息
     */
    public void UpdateMyProfile(String accessToken, String jobName, String jobCity) {
        showNetLoading();
        // Both profile values are forwarded unchanged; nothing here checks them for null or empty
        // input.
        compositeDisposable.add(meSet_Reponse.UpdateMyProfile(accessToken,jobName,jobCity)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        meSet_uiDataRefresh.MeSetResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(meSet_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
