/*
 * Posts thumbs-up requests through ThumbsUpApi. submitLink sends a link to createThumbsUpLink. The
 * other three methods send a subjectId and subjectType to createThumbsUp: two fix the type to
 * eventBazaar or comment, and one takes it from the caller. Each request runs on the io scheduler,
 * is bound to the activity's lifecycle and answers on the main thread. Errors go to
 * HttpErrorHandler with the same view.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.ThumbsUpApi;
import com.veldedor.ailinli.fans.view.FollowView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends thumbs-up requests. Every method reports to view.onThumbsUpResult, so the callback alone
 * does not show which request finished.
 */
public class SubjectPresenter extends ActivityPresenter {

    private Activity activity;
    private FollowView view;
    private ThumbsUpApi service;


    public SubjectPresenter(Activity activity, FollowView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.service = ApiClient.getInstance().create2(ThumbsUpApi.class);
    }


    /**
     * Uses a different endpoint from the subject methods, and its body carries only the link.
     */
    public void submitLink(String userId, String link) {

        JSONObject json = new JSONObject();
        json.put("link", link);

        // The activity must be an RxFragmentActivity, or the cast in this chain throws
        // ClassCastException.
        disposables.add(service.createThumbsUpLink(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response m) throws Exception {

                        view.onThumbsUpResult(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * eventBazaarId is a long, so subjectId is stored as a number here. submitCommentSubject and
     * submitSubject store it as a String.
     */
    public void submitEventBazaarSubject(String userId, long eventBazaarId) {

        JSONObject json = new JSONObject();
        json.put("subjectId", eventBazaarId);
        json.put("subjectType", "eventBazaar");

        disposables.add(service.createThumbsUp(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response m) throws Exception {

                        view.onThumbsUpResult(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Equivalent to submitSubject with subjectType set to comment.
     */
    public void submitCommentSubject(String userId, String subjectId) {

        JSONObject json = new JSONObject();
        json.put("subjectId", subjectId);
        json.put("subjectType", "comment");


        disposables.add(service.createThumbsUp(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response m) throws Exception {

                        view.onThumbsUpResult(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * General form of the two fixed-type methods above. subjectType is sent as given, with no
     * check against the eventBazaar and comment values those methods use.
     */
    public void submitSubject(String userId, String subjectId, String subjectType) {

        JSONObject json = new JSONObject();
        json.put("subjectId", subjectId);
        json.put("subjectType", subjectType);


        // Each call opens its own subscription. Rapid repeats send one request each, and every
        // successful response reaches onThumbsUpResult separately.
        disposables.add(service.createThumbsUp(userId, json)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response m) throws Exception {

                        view.onThumbsUpResult(m);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
