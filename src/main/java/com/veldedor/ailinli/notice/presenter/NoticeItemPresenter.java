/*
 * Fetches notice pages, search pages and a raw notice status text for one activity through a
 * NoticeListApi proxy. loadNoticePage and searchNoticePage share one chain: request on the io
 * scheduler, delivery on the main thread, lifecycle binding and storage in the inherited
 * disposables. In both, newNoticePageView takes success and error. fetchNoticeStatus differs: it
 * skips lifecycle binding, calls the inherited onResume before subscribing and onPause after a
 * success, and hands the unparsed String to stringView. Which constructor is used decides which
 * view fields are set, and so which methods may be called.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.notice.api.NoticeListApi;
import com.veldedor.ailinli.notice.contract.NewNoticePageView;
import com.veldedor.ailinli.notice.contract.NoticeListView;
import com.veldedor.ailinli.notice.contract.StringView;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NoticeItemPresenter extends ActivityPresenter {

    private Activity hostActivity;
    private NoticeListView noticeListView;
    private StringView stringView;
    private NoticeListApi noticeItemApi;
    private NewNoticePageView newNoticePageView;

    /**
     * Sets only newNoticePageView, so loadNoticePage and searchNoticePage work but
     * fetchNoticeStatus does not.
     */
    public NoticeItemPresenter(Activity activity, NewNoticePageView newNoticePageView) {
        super(activity);
        hostActivity = activity;
        this.newNoticePageView = newNoticePageView;
        noticeItemApi = ApiClient.getInstance().create2(NoticeListApi.class);
    }
    /**
     * pageNo and pageSize are passed in that order, as the server's paging pair. searchNoticePage
     * uses the same order.
     */
    public void loadNoticePage(String token, String communityId, int pageNo, int pageSize) {
        // The activity must be an RxFragmentActivity, or the cast throws before anything
        // subscribes.
        disposables.add(noticeItemApi.getPropertyNews(token, communityId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<NewNoticeItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<NewNoticeItemModel>> response) throws Exception {
                        newNoticePageView.onNewNoticePageLoaded(response);
                    }
                }, new HttpErrorHandler(newNoticePageView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }
    /**
     * Same chain as loadNoticePage against getNoticeMessages. The reply goes to
     * onNewNoticeSearchLoaded, so a view can tell the two requests apart.
     */
    public void searchNoticePage(String token, String communityId, int pageNo, int pageSize) {
        disposables.add(noticeItemApi.getNoticeMessages(token, communityId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response<ResponsePage<NewNoticeItemModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<NewNoticeItemModel>> response) throws Exception {
                        newNoticePageView.onNewNoticeSearchLoaded(response);
                    }
                }, new HttpErrorHandler(newNoticePageView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }
    /**
     * Sets noticeListView only; newNoticePageView and stringView stay null.
     */
    public NoticeItemPresenter(Activity activity, NoticeListView noticeListView) {
        super(activity);
        hostActivity = activity;
        this.noticeListView = noticeListView;
        noticeItemApi = ApiClient.getInstance().create2(NoticeListApi.class);
    }
    /**
     * The only constructor that sets both views, and the one needed before fetchNoticeStatus can
     * be called.
     */
    public NoticeItemPresenter(Activity activity, NewNoticePageView newNoticePageView, StringView stringView) {
        super(activity);
        hostActivity = activity;
        this.newNoticePageView = newNoticePageView;
        this.stringView = stringView;
        noticeItemApi = ApiClient.getInstance().create2(NoticeListApi.class);
    }

    public void fetchNoticeStatus(String token, String noticeId) {
        // onResume runs before the request and onPause runs only on success, so a failed request
        // leaves this onResume call unmatched.
        onResume();
        // Unlike the other calls, this chain is not bound to the activity lifecycle, so
        // hostActivity is not cast and need not be an RxFragmentActivity.
        disposables.add(noticeItemApi.getNoticeDetail(token, noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The body arrives as an unparsed String; parsing is left to the view.
                        stringView.onStringLoaded(s);
                        onPause();
                    }
                }, new HttpErrorHandler(stringView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }
}
