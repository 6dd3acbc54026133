/*
 * Lists the faces for a token and creates a new face record through MyFaceApi, reporting both to
 * one FaceView. The list goes to onFaceList and the created record to onFaceDetail. Both requests
 * run on the IO scheduler, deliver on the main thread and are bound to the lifecycle of the
 * activity, which must be an RxFragmentActivity for the cast. Failures go to an HttpErrorHandler
 * around the same view.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.MyFaceApi;
import com.veldedor.ailinli.face.view.FaceView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.me.model.MyFaceModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FaceListPresenter extends ActivityPresenter {
    private Activity activity;
    private MyFaceApi api;
    private FaceView view;
    public FaceListPresenter(Activity activity, FaceView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(MyFaceApi.class);
        this.view = view;
    }

    public void loadFaces(String token){
        // Unlike createFace, this request is not bracketed by onResume and onPause.
        disposables.add(api.listAllFaces(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<List<MyFaceModel>>>() {
                    @Override
                    public void accept(Response<List<MyFaceModel>> listResponse) throws Exception {
                        view.onFaceList(listResponse);
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    public void createFace(String token,long comunityId,String faceName,String faceUrl,
                           String address,String birth, String cardUrl, String idCard,
                           String name, String nation, String sex ){
        // The body is a fastjson JSONObject whose keys are sent exactly as written, including the
        // spelling comunityId. comunityId goes in as a long and the other ten values as the
        // strings given.
        JSONObject js = new JSONObject();
        js.put("comunityId",comunityId);
        js.put("faceName",faceName);
        js.put("faceUrl",faceUrl);
        js.put("address",address);
        js.put("birth",birth);
        js.put("cardUrl",cardUrl);
        js.put("idCard",idCard);
        js.put("name",name);
        js.put("nation",nation);
        js.put("sex",sex);
        // onResume is called only once the body is built, and onPause only after onFaceDetail has
        // received the response.
        onResume();
        disposables.add(api.addUserFace(token,js)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<MyFaceModel>>() {
                    @Override
                    public void accept(Response<MyFaceModel> response) throws Exception {
                        view.onFaceDetail(response);
                        onPause();
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
