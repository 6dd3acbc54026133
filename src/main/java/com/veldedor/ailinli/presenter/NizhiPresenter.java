/*
 * Requests article data through one ArticleApi proxy: type lists, paged article lists, a single
 * article by number, and a thumbs-up post whose JSON body is built here. Each call subscribes on
 * the io scheduler, binds to the activity lifecycle, and delivers on the main thread. Errors go to
 * HttpErrorHandler with the same view the callback uses. Each constructor sets only one of
 * typeView and nizhiView and leaves the other null, so the constructor decides which methods can
 * report.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.ArticleApi;
import com.veldedor.ailinli.fans.view.NizhiItemView;
import com.veldedor.ailinli.fans.view.NizhiView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.group.model.NizhiTypeBean;

import java.util.ArrayList;

/**
 * Handles article types, article pages, one article, and thumbs-up. The NizhiView constructor
 * serves loadNizhiTypes and loadNizhiItems through typeView. The NizhiItemView constructor serves
 * sendNizhiSubject and loadNizhiItem through nizhiView.
 */
public class NizhiPresenter extends ActivityPresenter {
    /**
     * Only the NizhiView constructor sets it.
     */
    private NizhiView typeView;
    private ArticleApi nizhiApi;
    /**
     * Every request casts it for bindToLifecycle, so it must be an RxFragmentActivity.
     */
    private Activity activity;

    public NizhiPresenter(Activity activity,NizhiView nizhiView){
        super(activity);
        this.activity=activity;
        this.typeView=nizhiView;
        this.nizhiApi= ApiClient.getInstance().create2(ArticleApi.class);
    }

    /**
     * Fetches the article types for userId. The body is a plain ArrayList, not a page.
     */
    public void loadNizhiTypes(String userId){
        disposables.add(nizhiApi.getArticleTypes(userId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<ArrayList<NizhiTypeBean>>>() {
            @Override
            public void accept(Response<ArrayList<NizhiTypeBean>> responseResponse) throws Exception {
                typeView.showNizhiTypes(responseResponse);
            }
        },new HttpErrorHandler(typeView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Only the NizhiItemView constructor sets it.
     */
    private NizhiItemView nizhiView;
    public NizhiPresenter(Activity activity,NizhiItemView nizhiView){
        super(activity);
        this.activity=activity;
        this.nizhiView=nizhiView;
        this.nizhiApi= ApiClient.getInstance().create2(ArticleApi.class);
    }
    /**
     * Always passes true as the third argument to getArticles, so callers cannot change that flag.
     * Results go to typeView.showNizhiItems.
     */
    public void loadNizhiItems(String userId, long articleTypeId, int pageNo, int pageSize){
        disposables.add(nizhiApi.getArticles(userId,articleTypeId,true,pageNo,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<NizhiItemBean>>>() {
                    @Override
                    public void accept(Response<ResponsePage<NizhiItemBean>> responsePageResponse) throws Exception {
                        typeView.showNizhiItems(responsePageResponse);
                    }
                },new HttpErrorHandler(typeView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void sendNizhiSubject(String userId,String subjectId,String subjectType){
        // The request body carries exactly two keys, subjectId and subjectType, taken from the
        // arguments.
        JSONObject object=new JSONObject();
        object.put("subjectId",subjectId);
        object.put("subjectType",subjectType);
        // Posts the body as a thumbs-up for userId. The raw Response, with no typed body, goes to
        // nizhiView.onNizhiResult.
        disposables.add(nizhiApi.postThumbsUp(userId,object)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response>() {
            @Override
            public void accept(Response responseResponse) throws Exception {
                nizhiView.onNizhiResult(responseResponse);
            }
        },new HttpErrorHandler(nizhiView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Fetches one article by its article number and shows it through nizhiView.showNizhiItem.
     */
    public void loadNizhiItem(String userId,String articleNo){
        disposables.add(nizhiApi.getArticleByNo(userId,articleNo)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<NizhiItemBean>>() {
            @Override
            public void accept(Response<NizhiItemBean> nizhiTypeBeanResponse) throws Exception {
                nizhiView.showNizhiItem(nizhiTypeBeanResponse);
            }
        },new HttpErrorHandler(nizhiView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
