/*
 * Uploads a list of multipart parts with a token through ImageUploadApi.uploadImages and passes
 * the response to StringListView.onStringList. The network call runs on the IO scheduler and the
 * result arrives on the main thread, bounded by the activity's lifecycle. Errors go to an
 * HttpErrorHandler with the same view.
 */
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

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

    public void uploadImages(String token, List<MultipartBody.Part> files){
        // All parts go in one request, exactly as the caller built them. onResume precedes the
        // upload, and onPause follows only the onStringList call.
        onResume();
        disposables.add(api.uploadImages(token,files)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onStringList(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
