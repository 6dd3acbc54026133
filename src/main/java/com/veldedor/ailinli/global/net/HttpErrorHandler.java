/*
 * Handles errors from RxJava network calls. For an HTTP 401 it logs the user out, posts a
 * TokenErroToast event with the response message (or a fixed expiry message) and ends the request
 * dialog. Other HTTP statuses and all non-HTTP errors go to ToastHelper under the given tag. Only
 * non-HTTP errors also call the listener back with that tag.
 */
package com.veldedor.ailinli.global.net;

import android.util.Log;

import com.veldedor.ailinli.global.Model.TokenErroToast;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.utils.RequestDialogManager;
import com.veldedor.ailinli.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class HttpErrorHandler implements Consumer<Throwable> {
    String errorMessage="";
    StringCallback listener;
    String tag;

    /**
     * listener may be null. tag identifies the request both to the toast handler and to the
     * listener.
     */
    public HttpErrorHandler(StringCallback listener, String tag) {
        this.listener=listener;
        this.tag = tag;
    }


    @Override
    public void accept(Throwable throwable) throws Exception {

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException)throwable;
            // This is the status reason phrase, which can be empty, hence the fallback in the 401
            // branch.
            errorMessage= httpException.response().message();
            if (httpException.response().code()== 401) {//未授权

                AppPrefs.getInstance(MyApplication.getContext()).logout();
                if (errorMessage.isEmpty()) {
                    errorMessage = "您的登录已过期，请重新登录";
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new TokenErroToast(errorMessage));
                    }
                }).start();
                // Ends the request dialog here because this branch shows no toast and calls no
                // listener.
                RequestDialogManager.onRequestEnd();

            }else {
                ToastHelper.handleNetworkError(throwable, tag);
            }
            // Only HTTP errors are logged here.
            Log.e("netErro","Method:"+throwable.toString());
        }else {
            ToastHelper.handleNetworkError(throwable, tag);
            // The listener is told about non-HTTP failures only, for example a timeout or no
            // connection.
            if (listener!=null) {
                listener.onResult2(tag);
            }

        }

    }

}
