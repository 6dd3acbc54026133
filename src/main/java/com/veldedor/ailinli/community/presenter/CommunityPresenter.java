/*
 * Loads pages of communities for an activity and hands each page to a CommunityPageView. Both
 * methods use one chain: the network call runs on the IO scheduler, is bound to the activity's
 * lifecycle and is delivered on the main thread. Success goes to showCommunityPage and errors to
 * an HttpErrorHandler, and the subscription is added to the inherited disposables.
 */
package com.veldedor.ailinli.community.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.community.view.CommunityPageView;
import com.veldedor.ailinli.community.api.CommunityApi;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class CommunityPresenter extends ActivityPresenter {

    private CommunityApi api;
    private CommunityPageView view;
    /**
     * Cast to RxFragmentActivity on each request, so any other Activity type fails with
     * ClassCastException at the first load call.
     */
    private Activity activity;

    public CommunityPresenter(Activity context, CommunityPageView view) {
        super(context);
        this.activity = context;
        this.view = view;
        this.api = ApiClient.getInstance().create2(CommunityApi.class);
    }

    /**
     * 注:
     * 使用RxJava异步从服务器查询以提取小区信息
     **/
    public void loadUserCommunities(String token,int pageNo,int pageSize){

        // Fetches only the current user's communities. pageNo and pageSize go to the server
        // unchanged, and the presenter keeps no paging state, so the caller tracks which page
        // comes next.
        this.disposables.add(api.fetchUserCommunities(token,pageNo,pageSize)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                                .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<CommunityItem>>>() {
                                    @Override
                                    public void accept(Response<ResponsePage<CommunityItem>> response) throws Exception {
                                        view.showCommunityPage(response);
                                    }
                                },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())
                ));
    }
    public void loadCommunityPage(String token,int pageNo,int pageSize){

        // Same chain for the full list. Both loaders share showCommunityPage, so a view that calls
        // both must tell the pages apart itself.
        this.disposables.add(api.fetchCommunityPage(token,pageNo,pageSize)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//声明后台线程中发出事件
                                .compose(((RxFragmentActivity)activity).bindToLifecycle())//与Activity生命周期绑定
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())//声明当前线程消费事件
                                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<CommunityItem>>>() {
                                    @Override
                                    public void accept(Response<ResponsePage<CommunityItem>> response) throws Exception {
                                        view.showCommunityPage(response);
                                    }
                                },new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName()))
        );
    }
}
