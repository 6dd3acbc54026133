package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.ImageUploadApi;
import com.veldedor.ailinli.face.view.StringListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.List;

import io.reactivex.q0.d.a_2;
import io.reactivex.s0.g;
import okhttp3.y;

/**
 * Sends the token and a files list through ImageUploadApi.uploadImages, reporting to a
 * StringListView.
 */
public class ImagePresenter extends ActivityPresenter {
    private Activity activity;
    private ImageUploadApi api;
    private StringListView view;

    public ImagePresenter(Activity activity, StringListView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(ImageUploadApi.class);
        this.view = view;
    }

    /**
     * A raw Response reaches onStringList unchecked, so its data must be a list of Strings or
     * reading it throws ClassCastException.
     */
    public void uploadImages(String token, List<y.b_2> files){
        onResume();
        disposables.b(api.uploadImages(token,files)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity)activity).b())
                .a(a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onStringList(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
