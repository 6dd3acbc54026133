/*
 * Wraps the shop endpoints of ShopApi for one FollowCallback: recording a browse, following,
 * unfollowing, checking follow status and loading shop details. Each method starts one request on
 * an IO thread, binds it to the activity's lifecycle and adds it to the inherited disposables. It
 * then delivers the response to its own callback method on the main thread. No method waits for
 * another, so overlapping requests report independently.
 */
package com.veldedor.ailinli.group_buy.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.contract.FollowCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.api.ShopApi;
import com.veldedor.ailinli.group_buy.model.FollowStatusModel;
import com.veldedor.ailinli.group_buy.model.ShopModel;

import io.reactivex.functions.Consumer;

/**
 * 关注相关业务类
 *
 */
public class FollowPresenter extends ActivityPresenter {

    /**
     * Receives every result and every error of this presenter; it is set once in the constructor.
     */
    private FollowCallback view;
    /**
     * Kept so each request can reach the RxFragmentActivity lifecycle. The constructor accepts any
     * Activity, but the cast in each method fails if it is not an RxFragmentActivity.
     */
    private Activity activity;
    /**
     * Created once from ApiClient and shared by all five request methods.
     */
    private ShopApi api;

    /**
     * Both arguments are stored as given; a null callback only fails once a result or error
     * arrives.
     */
    public FollowPresenter(Activity activity, FollowCallback followCallback) {
        super(activity);
        this.activity = activity;
        view = followCallback;
        api = ApiClient.getInstance().create2(ShopApi.class);
    }

    /**
     * 记录商家浏览
     *
     */
    public void recordBrowse(String token, String objectId) {
        // Recording posts the id in a JSON body under objectId. unfollow passes the shop id as a
        // plain argument instead.
        JSONObject jb = new JSONObject();
        jb.put("objectId", objectId);
        // The response is not inspected here; it is only forwarded to onBrowseRecorded.
        disposables.add(api.saveShopBrowse(token, jb)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onBrowseRecorded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    public void unfollow(String token, String shopId) {
        // shopId is forwarded as text without checks. Success calls onUnfollowed, and errors go to
        // HttpErrorHandler with a method name read from the stack at this point.
        disposables.add(api.unfollowShop(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onUnfollowed(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * 获取关注状态
     *
     * @param token  用户令牌
     * @param shopId 商家ID
     */
    public void getFollowStatus(String token, String shopId) {
        // The result goes to onFollowStatusChecked. followShop below uses a different
        // endpoint and callback.
        disposables.add(api.fetchFollowStatus(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<FollowStatusModel>>() {
                    @Override
                    public void accept(Response<FollowStatusModel> response) throws Exception {
                      // The response is passed through unchanged; reading the follow state from
                      // FollowStatusModel is left to the listener.
                      view.onFollowStatusChecked(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())
                ));
    }

    /**
     * 获取指定商家
     */
    public void getShopInfo(String token, String shopId) {
        // Same pipeline as the other methods: the request runs on an IO thread with lifecycle
        // binding, and onShopLoaded runs on the main thread.
        disposables.add(api.fetchShop(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ShopModel>>() {
                    @Override
                    public void accept(Response<ShopModel> response) throws Exception {
                        view.onShopLoaded(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }


    /**
     * 关注商家
     *
     * @param token  用户令牌
     * @param shopId 商家ID
     */
    public void followShop(String token, String shopId) {
        // This calls followShop and reports through onShopFollowed, so its result stays
        // separate from getFollowStatus.
        disposables.add(api.followShop(token, shopId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<FollowStatusModel>>() {
                    @Override
                    public void accept(Response<FollowStatusModel> response) throws Exception {
                        // followShop and getFollowStatus both yield Response<FollowStatusModel>. A
                        // listener can tell them apart only by which callback method fires, not by
                        // the payload type.
                        view.onShopFollowed(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())
                ));
    }


}
