/*
 * Drives three HotLabelApi calls and hands each result to a HotView: the page of moments for a
 * label, the label looked up by name, and setting attention on it. Each method builds the same
 * chain: the request runs on the IO scheduler, is bound to the activity lifecycle and is delivered
 * on the main thread, and its Disposable goes into the inherited disposables. Errors go to an
 * HttpErrorHandler built with the view.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.HotLabelApi;
import com.veldedor.ailinli.fans.view.HotView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.functions.Consumer;

public class HotLabelPresenter extends ActivityPresenter {
    private Activity activity;
    private HotView view;
    private HotLabelApi api;

    public HotLabelPresenter(Activity activity, HotView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.api = ApiClient.getInstance().create2(HotLabelApi.class);
    }

    /**
     * isHot is fixed to false and showComment to true, so this presenter only asks for non-hot
     * ordering with comments included; the request is not sent until subscribe runs at the end of
     * the chain.
     */
    public void loadMomentsByLabel(String token, String labelName, int pageNo, int pageSize) {
        // The cast requires the constructor's activity to be an RxFragmentActivity, and
        // bindToLifecycle ends the stream at the matching lifecycle event so no result reaches a
        // finished screen. The method name passed to the handler is read from the calling thread's
        // stack at index 2 when the chain is built, not when an error arrives.
        disposables.add(api.listMomentsByLabel(token,labelName,false,true, pageNo, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> response) throws Exception {
                        view.showMoodPage(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * The label name is passed through unchanged, and the HotBean response goes to showHot.
     */
    public void findHotLabelByName(String token,String labelName){
        disposables.add(api.selectHotLabelByName(token,labelName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<HotBean>>() {
                    @Override
                    public void accept(Response<HotBean> model) throws Exception {

                        view.showHot(model);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * labelId and isAttention pass straight through to the PUT; onHotResult gets a Response with
     * no declared data type.
     */
    public void setLabelAttention(String token, long labelId, boolean isAttention){
        disposables.add(api.setHotLabelAttention(token,labelId,isAttention)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response model) throws Exception {

                        view.onHotResult(model);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
