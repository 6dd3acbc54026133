/*
 * Loads and updates the user's business card on the server for a given access token. Both requests
 * follow the same path: show a loading indicator, run the Retrofit call on an IO thread, return to
 * the main thread, and pass the reply to the matching method of one MeCard_uiDataRefresh callback,
 * with errors routed to MyThrowableConsumer. The two methods share the callback and the disposable
 * container, so if both run at once their replies can arrive in either order.
 */
package com.veldedor.ailinli.me.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.me.callback.MeCard_uiDataRefresh;
import com.veldedor.ailinli.me.retrofitNet.MeCard_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MeCardPersenter extends Persenter {

    private MeCard_Reponse meCard_Reponse;

    private MeCard_uiDataRefresh meCard_uiDataRefresh;

    /**
     * Cast to RxFragmentActivity in both requests, so the constructor must receive that kind of
     * activity.
     */
    private Activity mActivity;

    public MeCardPersenter(Activity mContext, MeCard_uiDataRefresh meCard_uiDataRefresh) {

        super(mContext);

        mActivity = mContext;

        meCard_Reponse = RetrofitHelper.getInstance().getService(MeCard_Reponse.class);

        this.meCard_uiDataRefresh=meCard_uiDataRefresh;
    }

    /**
     * 查询名片信息
     */
    public void FindPostcard(String accessToken) {
        showNetLoading();
        // The raw Consumer<Response> passes the reply to FindPostcardResponse by unchecked
        // conversion, so the MeCardModel body type is not checked at compile time.
        compositeDisposable.add(meCard_Reponse.FindPostcard(accessToken)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        meCard_uiDataRefresh.FindPostcardResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(meCard_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 更新名片信息
     */
    public void UpdatePostcard(String accessToken, String jobName, String email, String address) {
        showNetLoading();
        // jobName, email and address are sent as given, with no check here for null or empty
        // values.
        compositeDisposable.add(meCard_Reponse.UpdatePostcard(accessToken,jobName,email,address)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) mActivity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        meCard_uiDataRefresh.UpdatePostcardResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(meCard_uiDataRefresh,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
