/*
 * Submits an order review. submitComment packs the review fields and one level per merchandise
 * item into a fastjson body. It posts the body through EvaluationSubmitApi on an IO thread, bound
 * to the activity's lifecycle, and hands the response to the CommentCallback on the main thread.
 * Failures go to an HttpErrorHandler built with the same callback.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.CommentCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.EvaluationSubmitApi;
import com.veldedor.ailinli.group_buy.model.CommentshopItemModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * 评论相关业务类
 *
 */
public class CommentPresenter extends ActivityPresenter {

    private CommentCallback view;
    private Activity activity;
    private EvaluationSubmitApi api;

    public CommentPresenter(Activity activity, CommentCallback commentCallback) {
        super(activity);
        this.activity = activity;
        view = commentCallback;
        // Created once per presenter, so every submitComment call on this instance reuses the same
        // API object.
        api = ApiClient.getInstance().create2(EvaluationSubmitApi.class);
    }

    /**
     * 提交评论，附带各商品的评价
     */
    public void submitComment(String token, String content, String imgUrl, int anonymous, int isRecommend, int level,
                              int orderId, int shopId, String userName,String userPic,String videoUrl,ArrayList<CommentshopItemModel> merchanList)
    {
        JSONObject jb = new JSONObject();
        jb.put("content", content);
        jb.put("imgUrl", imgUrl);
        // The anonymous argument is stored under the key isAnonymous; every other field's key
        // matches its parameter name.
        jb.put("isAnonymous", anonymous);
        jb.put("isRecommend", isRecommend);
        jb.put("level", level);
        jb.put("orderId", orderId);
        jb.put("shopId", shopId);
        jb.put("userName", userName);
        jb.put("userPic", userPic);
        jb.put("videoUrl", videoUrl);
        JSONArray jsonMerchanList = new JSONArray();
        // Builds one entry per item, in list order, holding only level and merchandiseId. For
        // example, two items rated 5 and 3 give a two-element array. An empty list still sends an
        // empty array, and a null list throws before any request is made.
        for (int i = 0; i < merchanList.size(); i++) {
            JSONObject praise = new JSONObject();
            praise.put("level", merchanList.get(i).getLevel());
            praise.put("merchandiseId", merchanList.get(i).getMerchandiseId());
            jsonMerchanList.add(praise);
        }
        jb.put("merchandisePraises", jsonMerchanList);
        // The activity is cast to RxFragmentActivity for bindToLifecycle, so it must be one. The
        // method name passed to the error handler is read from the stack now, on the calling
        // thread, not when an error occurs.
        disposables.add(api.submitEvaluation(token, jb)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onCommentSubmitted(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


}
