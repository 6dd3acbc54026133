/*
 * Requests a login code for a phone number and gives the Response to LoginCodeView on the main
 * thread. The request runs on the IO scheduler, is bound to the activity lifecycle and is kept in
 * the inherited disposables set. Unlike the account and login presenters, it makes no onResume()
 * or onPause() calls around the request.
 */
package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.login.api.LoginCodeApi;
import com.veldedor.ailinli.login.callback.LoginCodeView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 发送登录验证码
 */
public class LoginCodePresenter extends ActivityPresenter {

	/**
	 * Must be an RxFragmentActivity, because sendLoginCode casts it to bind the request to the
	 * lifecycle.
	 */
	private Activity activity;
	private LoginCodeApi api;
	private LoginCodeView view;

	public LoginCodePresenter(Activity activity, LoginCodeView view) {
		super(activity);
		this.activity = activity;
		api = ApiClient.getInstance().create2(LoginCodeApi.class);
		this.view = view;

	}

	/**
	 * phone is sent as the whole raw request body, not wrapped in JSON, and deviceType becomes a
	 * header.
	 */
	public void sendLoginCode(String deviceType, String phone) {

		disposables.add(	api.sendLoginCode(deviceType, phone)
						.subscribeOn(Schedulers.io())
						.compose(((RxFragmentActivity) activity).bindToLifecycle())  //感知生命周期
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<Response<Boolean>>() {
							@Override
							public void accept(Response<Boolean> response) throws Exception {
								view.onLoginCodeSent(response);	//通知界面更新
							}
						}, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
	}

}
