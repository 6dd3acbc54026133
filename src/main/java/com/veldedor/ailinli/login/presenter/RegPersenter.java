/*
 * Handles the registration and password screens: requesting and checking codes, registering, and
 * updating or resetting a password. Each method shows the loading indicator and runs its request
 * on an io thread bound to the activity lifecycle. It observes on the main thread, hides the
 * indicator after passing the raw Response to a callback, and adds the subscription to
 * compositeDisposable. Which methods can be used depends on the constructor, since each
 * constructor fills only one of the two callback fields.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.RetrofitBase.MyThrowableConsumer;
import com.veldedor.ailinli.global.RetrofitBase.RetrofitHelper;
import com.veldedor.ailinli.login.callback.Res_uiDataRefresh;
import com.veldedor.ailinli.login.callback.Verification_uiDataRefresh;
import com.veldedor.ailinli.login.retrofitNet.Reg_Reponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegPersenter extends Persenter {

    private Activity mActivity;

    private Reg_Reponse reg_Reponse;
    /**
     * Set only by the Verification_uiDataRefresh constructor; GetVerificationCode and
     * ToVerificationCode report through it.
     */
    private Verification_uiDataRefresh verification_uiDataRefresh;
    /**
     * Set only by the Res_uiDataRefresh constructor; UserRegister, UserUpdatePwd and ResetPwd
     * report through it.
     */
    private Res_uiDataRefresh res_uiDataRefresh;

    /**
     * Leaves res_uiDataRefresh null, so only the two verification methods may be called on this
     * instance.
     */
    public RegPersenter(Activity activity, Verification_uiDataRefresh verification_uiDataRefresh){
        super(activity);
        this.mActivity = activity;
        reg_Reponse = RetrofitHelper.getInstance().getService(Reg_Reponse.class);
        this.verification_uiDataRefresh = verification_uiDataRefresh;
    }

    /**
     * Leaves verification_uiDataRefresh null, so only UserRegister, UserUpdatePwd and ResetPwd may
     * be called on this instance.
     */
    public RegPersenter(Activity activity, Res_uiDataRefresh res_uiDataRefresh) {
        super(activity);
        this.mActivity = activity;
        reg_Reponse = RetrofitHelper.getInstance().getService(Reg_Reponse.class);
        this.res_uiDataRefresh = res_uiDataRefresh;
    }

    /**
     * Asks the server to send a code to the phone; sendType is passed through unchanged to
     * distinguish the purpose of the request.
     */
    public void GetVerificationCode(String customerPhone, String sendType){

        showNetLoading();
        compositeDisposable.add(reg_Reponse.GetVerificationCode( customerPhone, sendType).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response response) throws Exception {
                        verification_uiDataRefresh.VerificationResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(verification_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * Parameter order is customerPhone, smsCode, sendType.
     */
    public void ToVerificationCode(String customerPhone, String smsCode, String sendType){
        // The arguments go to the service in the same order they arrive, so swapping smsCode and
        // sendType at a call site would still compile.
        showNetLoading();
        compositeDisposable.add(reg_Reponse.ToVerificationCode(customerPhone, smsCode, sendType).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response response) throws Exception {
                        verification_uiDataRefresh.ToVerificationResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(verification_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    //注册
    public void UserRegister(String customerPhone, String password){
        // Both values go to the service as given; any check on the phone or password must happen
        // before this call.
        showNetLoading();
        compositeDisposable.add(reg_Reponse.UserRegister(customerPhone, password).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response response) throws Exception {
                        res_uiDataRefresh.RegResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(res_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    //修改密码
    public void UserUpdatePwd(String customerPhone, String password){

        // Updates the password by phone number alone, with no token or old password, unlike
        // ResetPwd.
        showNetLoading();
        compositeDisposable.add(reg_Reponse.UserUpdatePwd(customerPhone, password).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response response) throws Exception {
                        res_uiDataRefresh.UpdatePwdResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(res_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

    /**
     * Changes the password given the access token and the old one; it reports through
     * UpdatePwdResponse as UserUpdatePwd does, so the screen handles both results the same way.
     */
    public void ResetPwd(String accessToken, String oldPassword, String newPassword ){
        showNetLoading();
        compositeDisposable.add(reg_Reponse.ResetPwd(accessToken, oldPassword, newPassword).subscribeOn(Schedulers.io()).compose(((RxFragmentActivity) mActivity).bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {

                    @Override
                    public void accept(Response response) throws Exception {
                        res_uiDataRefresh.UpdatePwdResponse(response);
                        hideNetLoading();
                    }
                }, new MyThrowableConsumer(res_uiDataRefresh , Thread.currentThread().getStackTrace()[2].getMethodName())));

    }

}
