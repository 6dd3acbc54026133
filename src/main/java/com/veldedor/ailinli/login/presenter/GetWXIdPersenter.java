/*
 * Runs the two network calls of the WX sign-in flow and hands each response to the screen's
 * callback. Each call is subscribed on an io thread, bound to the activity lifecycle, observed on
 * the main thread and added to the inherited compositeDisposable. Errors go to MyThrowableConsumer
 * together with a method name taken from the stack. Unlike LoginPersenter and RegPersenter,
 * neither call shows a loading indicator.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.login.callback.GetWXId_uiDataRefresh;
import com.veldedor.ailinli.login.model.GetWXIdModel;
import com.veldedor.ailinli.login.model.LoginModel;
import com.veldedor.ailinli.login.retrofitNet.GetWXId_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetWXIdPersenter extends Persenter {

    private Activity mActivity;

    private GetWXId_Reponse getWXId_Reponse;
    private GetWXId_uiDataRefresh getWXId_uiDataRefresh;

    /**
     * The activity must be an RxFragmentActivity, because each request casts it to bind to its
     * lifecycle; any other Activity makes that cast throw ClassCastException when a request
     * starts.
     */
    public GetWXIdPersenter(Activity activity, GetWXId_uiDataRefresh getWXId_uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        getWXId_Reponse = RetrofitHelper.getInstance().getService(GetWXId_Reponse.class);
        this.getWXId_uiDataRefresh = getWXId_uiDataRefresh;
    }

    /**
     * Fetches the WX id list for the given device type and passes the whole Response, unchecked,
     * to WXIdResponse.
     */
    public void getWXId(String deviceType){
        compositeDisposable.add( getWXId_Reponse.getWXId(deviceType).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<GetWXIdModel>>>() {
                    @Override
                    public void accept(Response<List<GetWXIdModel>> listResponse) throws Exception {
                        getWXId_uiDataRefresh.WXIdResponse(listResponse);
                    }
                }, new MyThrowableConsumer( getWXId_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Builds a JSON body from the code and state, with terminalType fixed to C, and sends it with
     * the device type from GlobalData.
     */
    public void wXLogin(String code, String state){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("state", state);
        jsonObject.put("terminalType", "C");

        compositeDisposable.add( getWXId_Reponse.wXLogin(GlobalData.deviceType, jsonObject).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {
                    @Override
                    public void accept(Response<LoginModel> loginModelResponse) throws Exception {
                        // The screen receives the raw Response and must check it for success
                        // itself.
                        getWXId_uiDataRefresh.WXLoginResponse(loginModelResponse);
                    }
                }, new MyThrowableConsumer( getWXId_uiDataRefresh, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
