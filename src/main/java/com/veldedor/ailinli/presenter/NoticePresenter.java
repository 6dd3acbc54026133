/*
 * Loads paged comment notices for a user through NoticeApi, either the comments the user wrote or
 * the comments addressed to the user. Both kinds go to the same NoticeView method. Requests run on
 * the io scheduler, are tied to the activity lifecycle, and deliver on the main thread. Errors go
 * to HttpErrorHandler with the view.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.NoticeApi;
import com.veldedor.ailinli.fans.view.NoticeView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

public class NoticePresenter extends ActivityPresenter {
    private NoticeApi noticeApi;
    private Activity activity;
    /**
     * Receives both lists through showNotices, so the call alone does not show which request
     * answered.
     */
    private NoticeView noticeView;

    public NoticePresenter(Activity activity,NoticeView noticeView){
        super(activity);
        this.activity=activity;
        this.noticeView=noticeView;
        this.noticeApi= ApiClient.getInstance().create2(NoticeApi.class);
    }

    /**
     * Loads one page of listMyComments for userId. activity must be an RxFragmentActivity, or
     * the cast throws when this runs.
     */
    public void loadNoticeList(String userId,int pageNo,int pageSize){
        disposables.add(noticeApi.listMyComments(userId,pageNo,pageSize)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .compose(((RxFragmentActivity)activity).bindToLifecycle())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<NewNoticeItemModel>>>() {
            @Override
            public void accept(Response<ResponsePage<NewNoticeItemModel>> responsePageResponse) throws Exception {
                noticeView.showNotices(responsePageResponse);
            }
        },new HttpErrorHandler(noticeView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }

    /**
     * Works like loadNoticeList but calls listCommentsToMe. The cast below likewise requires an
     * RxFragmentActivity.
     */
    public void loadNoticeFeed(String userId,int pageNo,int pageSize){
        disposables.add(noticeApi.listCommentsToMe(userId,pageNo,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(((RxFragmentActivity)activity).bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Response<ResponsePage<NewNoticeItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<NewNoticeItemModel>> responsePageResponse) throws Exception {
                        noticeView.showNotices(responsePageResponse);
                    }
                },new HttpErrorHandler(noticeView,Thread.currentThread().getStackTrace()[2].getMethodName())));
    }
}
