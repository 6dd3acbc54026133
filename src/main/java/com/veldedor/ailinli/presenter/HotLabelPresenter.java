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

import io.reactivex.s0.g;

/**
 * Presenter for one hot label: its moments, the label itself and following it. Every result and
 * error goes to the same HotView.
 */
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
     * Always sends isHotOrder=false and showComment=true. pageNo and pageSize pass through
     * unchanged, so the first page of twenty is 1 and 20.
     */
    public void loadMomentsByLabel(String token, String labelName, int pageNo, int pageSize) {
        disposables.b(api.listMomentsByLabel(token,labelName,false,true, pageNo, pageSize)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity) activity).b())
                .a(io.reactivex.q0.d.a_2.a())
                .b(new g<Response<ResponsePage<MeMoodModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MeMoodModel>> time) throws Exception {
                        view.showMoodPage(time);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * Looks the label up by its name and hands the HotBean Response to view.showHot.
     */
    public void findHotLabelByName(String token,String labelName){
        disposables.b(api.selectHotLabelByName(token,labelName)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity) activity).b())
                .a(io.reactivex.q0.d.a_2.a())
                .b(new g<Response<HotBean>>() {
                    @Override
                    public void accept(Response<HotBean> model) throws Exception {

                        view.showHot(model);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
    /**
     * labelId and isAttention are forwarded unchanged, and only the bare Response comes back, to
     * view.onHotResult.
     */
    public void setLabelAttention(String token, long labelId, boolean isAttention){
        disposables.b(api.setHotLabelAttention(token,labelId,isAttention)
                .c(io.reactivex.w0.b_2.b())
                .a(((RxFragmentActivity) activity).b())
                .a(io.reactivex.q0.d.a_2.a())
                .b(new g<Response>() {
                    @Override
                    public void accept(Response model) throws Exception {

                        view.onHotResult(model);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
