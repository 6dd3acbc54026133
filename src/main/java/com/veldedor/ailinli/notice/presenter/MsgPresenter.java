/*
 * Requests message-center data for one activity and passes each reply to a view callback. Every
 * method builds one chain: a call on the MessageCenterApi proxy made in the constructor, run on
 * the io scheduler and observed on the Android main thread. The chain is bound to the activity's
 * lifecycle and kept in the inherited disposables. Replies reach the view unchanged, and failures
 * go to an HttpErrorHandler built with the same view. Each constructor fills only one view field.
 * So markMsgRead, loadMsgCount and loadMsgPage need the MsgView constructor, and queryMsgFlag
 * needs the BooleanView one.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.api.MessageCenterApi;
import com.veldedor.ailinli.notice.contract.BooleanView;
import com.veldedor.ailinli.notice.contract.MsgView;
import com.veldedor.ailinli.notice.model.MsgCountModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MsgPresenter extends ActivityPresenter {

    /**
     * Each method casts this to RxFragmentActivity, so the activity passed in must be one, or
     * every call throws ClassCastException before subscribing.
     */
    private Activity hostActivity;
    private MsgView msgView;
    private BooleanView booleanView;
    private MessageCenterApi msgApi;

    /**
     * Leaves booleanView null, so queryMsgFlag must not be called on this instance.
     */
    public MsgPresenter(Activity activity, MsgView msgView) {
        super(activity);
        hostActivity = activity;
        this.msgView = msgView;
        msgApi = ApiClient.getInstance().create2(MessageCenterApi.class);
    }
    /**
     * Leaves msgView null, so only queryMsgFlag may be used on this instance.
     */
    public MsgPresenter(Activity activity, BooleanView boolView) {
        super(activity);
        hostActivity = activity;
        this.booleanView = boolView;
        msgApi = ApiClient.getInstance().create2(MessageCenterApi.class);
    }

    /**
     * Success and failure both go to msgView. The failure name passed to HttpErrorHandler is read
     * from a fixed depth of the call stack while this method runs, not later when the error
     * arrives.
     */
    public void markMsgRead(String token, String communityId) {
        disposables.add(msgApi.markAllRead(token, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // The untyped Response is passed on without checking its success flag, so
                        // the view must read it.
                        msgView.onMsgRead(response);
                    }
                }, new HttpErrorHandler(msgView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

    public void loadMsgCount(String token, String communityId) {
        // Same chain as markMsgRead; the count model is handed over unchanged, with no check on
        // its data.
        disposables.add(msgApi.getUnreadCount(token, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<MsgCountModel>>() {
                    @Override
                    public void accept(Response<MsgCountModel> response) throws Exception {
                        msgView.onMsgCountLoaded(response);
                    }
                }, new HttpErrorHandler(msgView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

    /**
     * page and size go to the server exactly as given; nothing here checks their range.
     */
    public void loadMsgPage(String token, String communityId, int page, int size) {
        disposables.add(msgApi.getHomepageMessages(token, communityId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<MsgItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<MsgItemModel>> response) throws Exception {
                        msgView.onMsgPageLoaded(response);
                    }
                }, new HttpErrorHandler(msgView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

    public void queryMsgFlag(String token, String communityId) {
        // Reports to booleanView on both paths, so it works only with the BooleanView constructor.
        disposables.add(msgApi.hasNewNotice(token, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<Boolean>>() {
                    @Override
                    public void accept(Response<Boolean> response) throws Exception {
                        booleanView.onBooleanLoaded(response);
                    }
                }, new HttpErrorHandler(booleanView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }
}
