/*
 * Performs three kinds of login and delivers each result to one shared LoginResponse callback.
 * Each method builds a fastjson body and shows the loading indicator. It then sends the body with
 * GlobalData.deviceType, subscribes on an io thread bound to the activity lifecycle, and observes
 * on the main thread. The subscription is added to compositeDisposable, and errors go to
 * MyThrowableConsumer.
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
import com.veldedor.ailinli.login.callback.Login_uiDataRefresh;
import com.veldedor.ailinli.login.model.LoginModel;
import com.veldedor.ailinli.login.retrofitNet.Login_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPersenter extends Persenter {

    private Activity mActivity;

    private Login_Reponse login_Reponse;
    private Login_uiDataRefresh login_uiDataRefresh;

    /**
     * The activity must be an RxFragmentActivity, because every login casts it to bind the request
     * to its lifecycle.
     */
    public LoginPersenter(Activity activity, Login_uiDataRefresh login_uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        login_Reponse = RetrofitHelper.getInstance().getService(Login_Reponse.class);
        this.login_uiDataRefresh = login_uiDataRefresh;
    }

    /**
     * Logs in with user name and password; terminalType comes from the caller, unlike the fixed
     * value in GetWXIdPersenter.wXLogin.
     */
    public void PropertyLogIn(String userName, String password, String terminalType){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        jsonObject.put("userName", userName);
        jsonObject.put("terminalType", terminalType);

        // Shown before the request starts and hidden only in the success path below, after the
        // callback returns.
        showNetLoading();
        compositeDisposable.add(login_Reponse.PropertylogIn(GlobalData.deviceType, jsonObject).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {

                    @Override
                    public void accept(Response<LoginModel> loginModelResponse) throws Exception {
                        login_uiDataRefresh.LoginResponse(loginModelResponse);
                        // If LoginResponse throws, RxJava routes the exception to the error
                        // consumer, so this line is skipped.
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(login_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * Same flow as PropertyLogIn, but with a code and phone number in place of user name and
     * password, sent to the code login endpoint.
     */
    public void CodlogIn(String code, String phone, String terminalType){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("phone", phone);
        jsonObject.put("terminalType", terminalType);

        showNetLoading();
        compositeDisposable.add(login_Reponse.CodelogIn(GlobalData.deviceType, jsonObject).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {

                    @Override
                    public void accept(Response<LoginModel> loginModelResponse) throws Exception {
                        login_uiDataRefresh.LoginResponse(loginModelResponse);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(login_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * The body is the code login body plus unionId, sent to the bind endpoint. The result reaches
     * the same LoginResponse as the other two methods, so the callback cannot tell the login kinds
     * apart.
     */
    public void BindWXlogIn(String code, String phone, String terminalType, String unionId){

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("phone", phone);
        jsonObject.put("terminalType", terminalType);
        jsonObject.put("unionId", unionId);

        showNetLoading();
        compositeDisposable.add(login_Reponse.BindlogIn( GlobalData.deviceType, jsonObject).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<LoginModel>>() {

                    @Override
                    public void accept(Response<LoginModel> loginModelResponse) throws Exception {
                        login_uiDataRefresh.LoginResponse(loginModelResponse);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(login_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

}
