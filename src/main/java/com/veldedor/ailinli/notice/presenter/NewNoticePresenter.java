/*
 * Loads unread-notice data for one activity from a MomentApi proxy: loadNewNotices fetches an item
 * list and loadNoticeCount fetches an integer. Both run the request on the io scheduler and
 * deliver on the main thread. Both end with the activity's lifecycle and are kept in the inherited
 * disposables. Each constructor sets only one view, so the list call needs the NewNoticeView
 * constructor and the count call needs the IntegerView one.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.api.MomentApi;
import com.veldedor.ailinli.notice.contract.IntegerView;
import com.veldedor.ailinli.notice.contract.NewNoticeView;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewNoticePresenter extends ActivityPresenter {

    private IntegerView intView;
    private Activity hostActivity;
    private MomentApi newNoticeApi;
    private NewNoticeView noticeView;

    /**
     * noticeView stays null, so only loadNoticeCount may be called.
     */
    public NewNoticePresenter(Activity activity, IntegerView intView) {
        super(activity);
        hostActivity = activity;
        this.intView = intView;
        newNoticeApi = ApiClient.getInstance().create2(MomentApi.class);
    }
    /**
     * intView stays null, so only loadNewNotices may be called.
     */
    public NewNoticePresenter(Activity activity, NewNoticeView noticeView) {
        super(activity);
        hostActivity = activity;
        this.noticeView = noticeView;
        newNoticeApi = ApiClient.getInstance().create2(MomentApi.class);
    }

    public void loadNewNotices(String token) {
        // Throws ClassCastException before subscribing unless the activity is an
        // RxFragmentActivity. The list reaches the view unchanged, whatever its size or content.
        disposables.add(newNoticeApi.getUnreadNews(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<List<NewNoticeItemModel>>>() {
                    @Override
                    public void accept(Response<List<NewNoticeItemModel>> listResponse) throws Exception {
                        noticeView.onNewNoticesLoaded(listResponse);
                    }
                }, new HttpErrorHandler(noticeView, Thread.currentThread()
                .getStackTrace()[2].getMethodName())));
    }

    public void loadNoticeCount(String token) {
        // The failure name for HttpErrorHandler is taken from the call stack now, while this
        // method runs.
        disposables.add(newNoticeApi.getUnreadNumber(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<Integer>>() {
                    @Override
                    public void accept(Response<Integer> response) throws Exception {
                        intView.onIntegerLoaded(response);
                    }
                }, new HttpErrorHandler(intView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

}
