/*
 * Updates, deletes and repairs a user's face entry through UserFaceApi. Each method reports its
 * response to its own ResultView method and its failure to an HttpErrorHandler built around the
 * same view. Every request runs on the IO scheduler, is delivered on the main thread and is bound
 * to the lifecycle of the activity, which must be an RxFragmentActivity for the cast to succeed.
 * None of the three methods calls onResume or onPause.
 */
package com.veldedor.ailinli.face.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.network.api2.UserFaceApi;
import com.veldedor.ailinli.face.view.ResultView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class FacePresenter extends ActivityPresenter {
    private Activity activity;
    private UserFaceApi api;
    private ResultView view;
    public FacePresenter(Activity activity, ResultView view) {
        super(activity);
        this.activity = activity;
        this.api = ApiClient.getInstance().create2(UserFaceApi.class);
        this.view = view;
    }

    /**
     * id, faceName and faceUrl go into the body under these exact keys. The result reaches
     * onUpdateResult.
     */
    public void updateFace(String token, long id, String faceName, String faceUrl){
        JSONObject json = new JSONObject();
        json.put("id",id);
        json.put("faceName",faceName);
        json.put("faceUrl",faceUrl);
        // The method name handed to HttpErrorHandler comes from the stack trace of the calling
        // thread while this chain is built.
        disposables.add(api.updateUserFace(token,json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onUpdateResult(response);
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }

    /**
     * id is passed as its own argument rather than in a JSON body. The result reaches
     * onDeleteResult.
     */
    public void deleteFace(String token, long id){
        // Each method creates its own subscription in the inherited disposables. Several requests
        // can therefore be in flight at once, and their results arrive in whatever order the
        // responses come back.
        disposables.add(api.deleteUserFace(token,id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onDeleteResult(response);
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
    /**
     * source and url are passed to fixHikCompareByUser as given. The result reaches
     * onRepairResult.
     */
    public void repairFace(String token, String source, String url){
        disposables.add(api.fixHikCompareByUser(token,source,url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onRepairResult(response);
                    }
                },new HttpErrorHandler(view,Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
