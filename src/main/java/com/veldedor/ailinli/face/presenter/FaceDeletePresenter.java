package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.EmployeeApi;
import com.veldedor.ailinli.face.view.FaceDeleteView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.q0.d.a_2;
import io.reactivex.s0.g;

/**
 * Calls EmployeeApi.leaveEmployee with just the token and reports to a FaceDeleteView.
 */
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

    /**
     * Only the token is sent, with no id. onPause follows onFaceDeleted on success only.
     */
    public void removeFace(String token){
        onResume();
        disposables.b(api.leaveEmployee(token)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity)activity).b())
                .a(a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onFaceDeleted(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
