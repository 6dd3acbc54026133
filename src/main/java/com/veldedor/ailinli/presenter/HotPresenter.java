/*
 * Loads three kinds of paged lists through one AttentionApi2 proxy and sends each to a different
 * method of the single FansListView. Each method subscribes on the io scheduler, ties the stream
 * to the activity lifecycle, and observes on the main thread. Errors go to HttpErrorHandler with
 * the view and the calling method's name. No onResume or onPause call surrounds these requests.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.AttentionApi2;
import com.veldedor.ailinli.fans.view.FansListView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.group.model.HotBean;

public class HotPresenter extends ActivityPresenter {
    private AttentionApi2 hotApi;
    private Activity activity;
    /**
     * The only view, used by all three load methods, so any instance can call any of them.
     */
    private FansListView hotView;

    public HotPresenter(Activity activity,FansListView fansListView){
        super(activity);
        this.activity=activity;
        this.hotView=fansListView;
        this.hotApi= ApiClient.getInstance().create2(AttentionApi2.class);
    }

    /**
     * Calls getLabelMoments with paging only, no key. activity must be an RxFragmentActivity for
     * the cast.
     */
    public void loadHotList(String userId,int pageNo,int pageSize){
        // The subscription goes into the inherited disposables collection, and bindToLifecycle
        // separately ends the stream with the activity. The cast requires activity to be an
        // RxFragmentActivity.
        disposables.add(hotApi.getLabelMoments(userId,pageNo,pageSize)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<HotBean>>>() {
            @Override
            public void accept(Response<ResponsePage<HotBean>> responsePageResponse) throws Exception {
                // The view gets the whole Response, page wrapper included, without any unwrapping
                // here.
                hotView.showHotPage(responsePageResponse);
            }
        },new HttpErrorHandler(hotView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Searches the followings of userId by key within community, one page at a time, and shows
     * them through showFollowers.
     */
    public void loadFancByKey(String userId,String key,String community,int pageNo,int pageSize){
        disposables.add(hotApi.getUserAttentions(userId,key,community,pageNo,pageSize)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<FancBean>>>() {
            @Override
            public void accept(Response<ResponsePage<FancBean>> responsePageResponse) throws Exception {
                hotView.showFollowers(responsePageResponse);
            }
        },new HttpErrorHandler(hotView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Loads one page of recommended accounts. The results have the same FancBean page type as
     * loadFancByKey but go to showFansPage instead.
     */
    public void loadFancPage(String userId,int pageNo,int pageSize){
        disposables.add(hotApi.getRecommendedAttentions(userId,pageNo,pageSize)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<FancBean>>>() {
            @Override
            public void accept(Response<ResponsePage<FancBean>> responsePageResponse) throws Exception {
                hotView.showFansPage(responsePageResponse);
            }
        },new HttpErrorHandler(hotView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
