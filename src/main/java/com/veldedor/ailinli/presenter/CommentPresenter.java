/*
 * Fetches and posts comment data through one MomentApi2 proxy and hands each result to whichever
 * view the chosen constructor stored. The five constructors each fill a different set of the view
 * fields commentView, replyView, detailView and commentDetailView. A caller must therefore build
 * the presenter with a constructor that sets the view a method's callback uses. Each request runs
 * on the io scheduler, is bound to the activity lifecycle through RxLifecycle, and reaches its
 * view on the main thread. Each request method calls onResume before the request and onPause after
 * the view callback.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.MomentApi2;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.MarketDetailView;
import com.veldedor.ailinli.fans.view.MoodDetailView;
import com.veldedor.ailinli.fans.view.StringView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

public class CommentPresenter extends ActivityPresenter {

    private CommentView commentView;
    private MomentApi2 commentApi;
    private Activity activity;
    /**
     * Receives submitReply results; only the constructors that take a StringView set it.
     */
    private StringView replyView;

    public CommentPresenter(Activity activity, CommentView activityView){
        super(activity);
        this.activity=activity;
        this.commentView=activityView;

        // Each constructor builds its own API proxy from ApiClient.getInstance().create2, so every
        // instance has a usable commentApi whichever constructor made it.
        this.commentApi= ApiClient.getInstance().create2(MomentApi2.class);
    }

    /**
     * Sends comment as JSON for objId through postComment and shows the returned CommentModel via
     * commentView. Every constructor except the StringView-only one sets that field. onPause
     * follows the view call and runs only on success.
     */
    public void postComment(String objId, JSONObject comment){
        onResume();
        // Subscribes on the io scheduler, ends the stream with the activity through
        // bindToLifecycle, and observes on the main thread so the view can touch UI. If activity
        // is not an RxFragmentActivity, the cast throws ClassCastException here.
        disposables.add(commentApi.postComment(objId, comment)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<CommentModel>>() {
                    @Override
                    public void accept(Response<CommentModel> responsePageResponse) throws Exception {
                        commentView.showComment(responsePageResponse);
                        onPause();
                    }
                },new HttpErrorHandler(commentView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Target for loadMoodById; only the four-argument constructor sets it, so loadMoodById needs
     * an instance made that way.
     */
    private MoodDetailView detailView;

    public CommentPresenter(Activity activity, CommentView commentView,StringView stringView){
        super(activity);
        this.activity=activity;
        this.commentView=commentView;
        this.replyView=stringView;

        this.commentApi= ApiClient.getInstance().create2(MomentApi2.class);
    }
    /**
     * Fetches the moment momentId with its comments for userId and passes the MeMoodModel Response
     * to detailView.showMood. It calls onResume before the request, and onPause only after a
     * successful callback.
     */
    public void loadMoodById(String userId, String momentId){
        onResume();
        disposables.add(commentApi.getMomentAndComments(userId, momentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<MeMoodModel>>() {
                    @Override
                    public void accept(Response<MeMoodModel> responsePageResponse) throws Exception {
                        detailView.showMood(responsePageResponse);
                        onPause();
                    }
                },new HttpErrorHandler(detailView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Target for loadMarketById; only the constructor taking a MarketDetailView sets it.
     */
    private MarketDetailView commentDetailView;

    public CommentPresenter(Activity activity, MarketDetailView marketDetailView, CommentView commentView){
        super(activity);
        this.activity=activity;
        this.commentView=commentView;
        this.commentDetailView=marketDetailView;

        this.commentApi= ApiClient.getInstance().create2(MomentApi2.class);
    }

    /**
     * Fetches the flea-market entry fleaMarketId with its comments and shows it through
     * commentDetailView.showMarketDetail, so it needs the MarketDetailView constructor.
     */
    public void loadMarketById(String userId, String fleaMarketId){
        onResume();
        disposables.add(commentApi.getFleaMarketAndComments(userId, fleaMarketId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<MarketDetailActivityBean>>() {
                    @Override
                    public void accept(Response<MarketDetailActivityBean> responsePageResponse) throws Exception {
                        commentDetailView.showMarketDetail(responsePageResponse);
                        onPause();
                    }
                },new HttpErrorHandler(commentDetailView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public CommentPresenter(Activity activity, CommentView commentView,MoodDetailView moodDetailView,StringView stringView){
        super(activity);
        this.activity=activity;
        this.commentView=commentView;
        this.replyView=stringView;
        this.detailView=moodDetailView;

        this.commentApi= ApiClient.getInstance().create2(MomentApi2.class);
    }

    /**
     * Only replyView is set here, so submitReply is the one method whose callback has a view to
     * call.
     */
    public CommentPresenter(Activity activity,StringView activityView){
        super(activity);
        this.activity=activity;
        this.replyView=activityView;

        this.commentApi= ApiClient.getInstance().create2(MomentApi2.class);
    }

    /**
     * Posts reply for userId as a like (postThumbsUp) and hands the server's String result to replyView. That field is set
     * by the StringView-taking constructors. onResume comes before the request, and onPause comes
     * after the view call on success only.
     */
    public void submitReply(String userId, JSONObject reply){
        onResume();
        // Follows the same io, lifecycle and main-thread chain as the other requests, written on
        // one line. The success payload is a Response wrapping a plain String.
        disposables.add(commentApi.postThumbsUp(userId, reply).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Response<String>>() {
            @Override
            public void accept(Response<String> responsePageResponse) throws Exception {
                replyView.onStringResult(responsePageResponse);
                onPause();
            }
        },new HttpErrorHandler(replyView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

}
