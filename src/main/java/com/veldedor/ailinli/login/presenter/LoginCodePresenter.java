package com.veldedor.ailinli.login.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.login.api.LoginCodeApi;
import com.veldedor.ailinli.login.callback.LoginCodeView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.q0.d.a_2;
import io.reactivex.s0.g;
import io.reactivex.w0.b_2;

/**
 * 发送登录验证码
 */
public class LoginCodePresenter extends ActivityPresenter {

	private Activity activity;
	private LoginCodeApi api;
	private LoginCodeView view;

	public LoginCodePresenter(Activity activity, LoginCodeView view) {
		super(activity);
		this.activity = activity;
		api = ApiClient.getInstance().create(LoginCodeApi.class);
		this.view = view;

	}

	public void sendLoginCode(String deviceType, String phone) {

		disposables.b(	api.sendLoginCode(deviceType, phone)
						.c(b_2.b())
						.a(((RxFragmentActivity) activity).b())  //感知生命周期
						.a(a_2.a())
						.b(new g<Response<Boolean>>() {
							@Override
							public void accept(Response<Boolean> response) throws Exception {
								view.onLoginCodeSent(response);	//通知界面更新
							}
						}, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
	}

}
