/*
 * Runs the area-picker requests for an activity and hands each result to a CommunityAreaView.
 * Every load method follows one chain: build the AreaApi call, do the network work on the IO
 * scheduler, end it with the activity's lifecycle and deliver on the main thread. Success then
 * goes to the view and failure to an HttpErrorHandler, and each subscription is added to the
 * inherited disposables. The activity must be an RxFragmentActivity, since each call casts it.
 */
package com.veldedor.ailinli.community.presenter;

import android.app.Activity;
import android.util.Log;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.community.view.CommunityAreaView;
import com.veldedor.ailinli.community.api.AreaApi;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.List;

public class AreaPresenter extends ActivityPresenter {

    private AreaApi api;
    private CommunityAreaView view;
    /**
     * Kept here so it can be cast for bindToLifecycle. A non-RxFragmentActivity throws
     * ClassCastException when a load method runs, not at construction.
     */
    private Activity activity;

    public AreaPresenter(Activity context, CommunityAreaView view) {
        super(context);
        this.activity = context;
        this.view = view;

        // The API proxy is created once here and reused by every load method.
        this.api = ApiClient.getInstance().create2(AreaApi.class);

    }

    /**
     * 注:
     * 使用RxJava异步从服务器查询以提取小区信息
     **/
    public void loadCommunitiesByArea(String token,String city,String keyword,int areaId){
        Log.e("11111", "11111=" + city);
        // Both community loaders report to showCommunityList, so the view cannot tell which of
        // them produced a response.
        this.disposables.add(api.fetchCommunitiesByArea(token,city,keyword,areaId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                .subscribe(new io.reactivex.functions.Consumer<Response<List<CommunityItem>>>() {
                    @Override
                    public void accept(Response<List<CommunityItem>> response) throws Exception {
                        view.showCommunityList(response);
                    }
                },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void loadCommunities(String token,String city,String keyword){

        this.disposables.add(api.fetchCommunities(token,city,keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                .subscribe(new io.reactivex.functions.Consumer<Response<List<CommunityItem>>>() {
                    @Override
                    public void accept(Response<List<CommunityItem>> response) throws Exception {
                        view.showCommunityList(response);
                    }
                },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void loadAreas(String token,String city){
        Log.e("88888888", "888888=" + city);
        // Area results go to showCityAreas, separate from the community list callback.
        disposables.add(api.fetchAreasByCity(token,city)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                .subscribe(new io.reactivex.functions.Consumer<Response<List<CommunityItem>>>() {
                    @Override
                    public void accept(Response<List<CommunityItem>> response) throws Exception {
                        view.showCityAreas(response);
                    }
                },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
