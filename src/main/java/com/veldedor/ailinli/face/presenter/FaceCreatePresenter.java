/*
 * Sends a token, a name and an ID number through UserVerifyApi.verifyRealName and passes the
 * response to SubmitView.onSubmitResult. Errors go to an HttpErrorHandler wrapping the same view.
 * The call runs on the IO scheduler, delivers on the main thread and is bound to the activity's
 * lifecycle.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.UserVerifyApi;
import com.veldedor.ailinli.face.view.SubmitView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FaceCreatePresenter extends ActivityPresenter {
    /**
     * Holds the constructor's Activity as a Context. It is cast back to RxFragmentActivity when
     * the request is bound to the lifecycle, so the activity passed in must be one.
     */
    private Context context;
    private UserVerifyApi api;
    private SubmitView submitView;
    public FaceCreatePresenter(Activity activity, SubmitView submitView) {
        super(activity);
        this.context = activity;
        this.api = ApiClient.getInstance().create2(UserVerifyApi.class);
        this.submitView = submitView;
    }

    public void submitFace(String token, String realNmae, String idCard){
        // Arguments reach verifyRealName in the order token, realNmae, idCard. onPause follows
        // only the onSubmitResult call, not the error path.
        onResume();
        disposables.add(api.verifyRealName(token,realNmae,idCard)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)context).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        submitView.onSubmitResult(response);
                        onPause();
                    }
                },new HttpErrorHandler(submitView,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
