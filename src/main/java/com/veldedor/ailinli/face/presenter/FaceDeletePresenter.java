/*
 * Calls EmployeeApi.leaveEmployee with only a token and passes the response to
 * FaceDeleteView.onFaceDeleted. Errors go to an HttpErrorHandler wrapping the same view. The
 * request runs on the IO scheduler, its result arrives on the main thread, and the chain is tied
 * to the activity's lifecycle.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.EmployeeApi;
import com.veldedor.ailinli.face.view.FaceDeleteView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FaceDeletePresenter extends ActivityPresenter {
    private Activity activity;
    private EmployeeApi api;
    private FaceDeleteView view;
    public FaceDeletePresenter(Activity activity, FaceDeleteView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(EmployeeApi.class);
        this.view = view;
    }

    public void removeFace(String token){
        // No id is sent, so the request carries nothing but the token. onResume precedes the call,
        // and onPause runs only after a response reaches onFaceDeleted.
        onResume();
        disposables.add(api.leaveEmployee(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onFaceDeleted(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
