/*
 * Requests a verification code for a phone number and passes the Boolean response to the screen's
 * callback. It uses the same io-thread, lifecycle-bound, main-thread pattern as the other
 * presenters, with the subscription added to compositeDisposable. It shows no loading indicator,
 * and errors go to MyThrowableConsumer with a method name read from the stack.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.login.callback.SendCode_uiDataRefresh;
import com.veldedor.ailinli.login.retrofitNet.SendCode_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SendCodPersenter extends Persenter{

    private Activity mActivity;

    private SendCode_Reponse sendCode_Reponse;
    private SendCode_uiDataRefresh sendCode_uiDataRefresh;

    /**
     * The activity must be an RxFragmentActivity, because sendCod casts it to bind the request to
     * its lifecycle.
     */
    public SendCodPersenter(Activity activity, SendCode_uiDataRefresh sendCode_uiDataRefresh){
        super(activity);
        this.mActivity = activity;
        sendCode_Reponse = RetrofitHelper.getInstance().getService(SendCode_Reponse.class);
        this.sendCode_uiDataRefresh = sendCode_uiDataRefresh;
    }

    /**
     * The caller supplies the device type here, whereas the login calls read it from GlobalData.
     */
    public void sendCod(String deviceType, String phone){

        compositeDisposable.add(sendCode_Reponse.SendCode( deviceType, phone).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Boolean>>() {

                    @Override
                    public void accept(Response<Boolean> booleanResponse) throws Exception {
                        // The raw Response is forwarded unchecked, so the screen must inspect its
                        // Boolean payload to learn whether a code was sent.
                        sendCode_uiDataRefresh.SendCodeResponse(booleanResponse);
                    }
                }, new MyThrowableConsumer(sendCode_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
