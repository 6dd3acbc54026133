/*
 * Loads one page of comments, either for a subject (type plus id) or for a link. Two overloads of
 * loadComments call CommentApi.listComments or listCommentsByLink. Both pass true as the second
 * service argument, run on the io scheduler bound to the activity's lifecycle and deliver the
 * paged Response on the main thread. Both use the same CommentPageView.showCommentPage, so the
 * view cannot tell which overload produced a page. Errors go to HttpErrorHandler.
 */
package com.veldedor.ailinli.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.api.CommentApi;
import com.veldedor.ailinli.fans.view.CommentPageView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group.model.CommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommentListPresenter extends ActivityPresenter {

    private Activity activity;
    private CommentApi service;
    private CommentPageView view;

    public CommentListPresenter(Activity activity, CommentPageView view) {
        super(activity);

        this.activity = activity;
        this.view = view;
        this.service = ApiClient.getInstance().create2(CommentApi.class);
    }


    /**
     * pageNum and pageSize are passed through unchanged. This class keeps no paging state, so the
     * caller must track which page comes next.
     */
    public void loadComments (String userId, String subjectType, String subjectId, int pageNum, int pageSize) {
        disposables.add(service.listComments(userId, true, subjectType, subjectId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<CommentModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<CommentModel>> modle) throws Exception {

                        view.showCommentPage(modle);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }



    /**
     * Differs from the other overload only in querying by link. A screen that uses both receives
     * pages from either one through showCommentPage.
     */
    public void loadComments (String userId, String link,  int pageNum, int pageSize) {
        disposables.add(service.listCommentsByLink(userId, true, link, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .compose(((RxFragmentActivity) activity).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponsePage<CommentModel>>>() {
                    @Override
                    public void accept(Response<ResponsePage<CommentModel>> modle) throws Exception {

                        view.showCommentPage(modle);
                    }
                }, new HttpErrorHandler(view, Thread.currentThread().getStackTrace()[2].getMethodName())));

    }
}
