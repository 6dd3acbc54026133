/*
 * Makes two ShareApi calls whose results go to a ShareView: recordShare sends an event bazaar id,
 * and loadShare looks up a link and returns a ShareBean. Both use the same chain: IO subscription,
 * lifecycle binding through a cast to RxFragmentActivity, main-thread delivery and storage of the
 * Disposable in the inherited disposables.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.ShareApi;
import com.veldedor.ailinli.fans.view.ShareView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.ShareBean;

import io.reactivex.functions.Consumer;

public class SharePresenter extends ActivityPresenter {

    private Activity activity;
    private ShareView view;
    private ShareApi api;

    public SharePresenter(Activity activity, ShareView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
        // The ShareApi service is created once per presenter and reused by both methods.
        this.api = ApiClient.getInstance().create2(ShareApi.class);
    }

    public void recordShare(String token, String eventBazaarId) {
        // The reply has no typed data, so onShareInfo gets the Response as it is; failures go to
        // HttpErrorHandler rather than to this consumer.
        disposables.add(api.shareEventBazaar(token,eventBazaarId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.onShareInfo(response);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
    public void loadShare(String token, String link){
        // The API method called is getCommentCountByLink, and its ShareBean result is what
        // showShare receives.
        disposables.add(api.getCommentCountByLink(token,link)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ShareBean>>() {
                    @Override
                    public void accept(Response<ShareBean> bean) throws Exception {

                        view.showShare(bean);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
