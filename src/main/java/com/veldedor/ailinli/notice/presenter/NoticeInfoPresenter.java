/*
 * Supplies notice pages and a notice status reply for one activity, using a NoticeSiteApi proxy
 * made in the constructor. loadInfoPage chooses its source from type. The string "null" answers at
 * once with a locally built page, and an empty string fetches a page and puts a synthetic first
 * entry in front on page 1. Any other value passes the fetched page through. Requests run on the
 * io scheduler, deliver on the main thread, end with the activity's lifecycle and are kept in the
 * inherited disposables. Errors go to an HttpErrorHandler built with infoView.
 */
package com.veldedor.ailinli.notice.presenter;

import android.app.Activity;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.net.ApiClient;
import com.veldedor.ailinli.global.net.HttpErrorHandler;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.notice.api.NoticeSiteApi;
import com.veldedor.ailinli.notice.contract.NoticeInfoView;
import com.veldedor.ailinli.notice.model.NewNoticeItemInfoModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Page loads may be served without any request, depending on type.
 */
public class NoticeInfoPresenter extends ActivityPresenter {

    private NoticeInfoView infoView;
    private NoticeSiteApi noticeInfoApi;
    /**
     * Serves as the RxFragmentActivity for lifecycle binding, so it must be one. It is also the
     * context handed to AppPrefs when the synthetic entry's title is built.
     */
    private Activity hostActivity;

    public NoticeInfoPresenter(Activity activity, NoticeInfoView noticeInfoView) {
        super(activity);
        hostActivity = activity;
        this.infoView = noticeInfoView;
        noticeInfoApi = ApiClient.getInstance().create2(NoticeSiteApi.class);
    }

    /**
     * Passes the untyped Response to the view without looking at its success flag.
     */
    public void loadInfoStatus(String token, String noticeId) {
        disposables.add(noticeInfoApi.getAnoNotice(token, noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxFragmentActivity)hostActivity).bindToLifecycle())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        infoView.onNoticeInfoStatusLoaded(response);
                    }
                }, new HttpErrorHandler(infoView, Thread.currentThread()
                        .getStackTrace()[2].getMethodName())));
    }

    /**
     * type is compared as text. The string "null" skips the network, and an actual null
     * reference throws. type must stay effectively final because the callback reads it.
     */
    public void loadInfoPage(String token, String communityId, String type, int startPageNum, int pageSize) {

        // Without a type only the owners' committee list entry is shown, on the first page
        if (type.equals("null")) {
            // Page 1 gets a one-entry page, and the view is called synchronously on the caller's
            // thread, before this method returns.
            if (startPageNum == 1) {
                Response<ResponsePage<NewNoticeItemInfoModel>> response = new Response<>();
                ResponsePage<NewNoticeItemInfoModel> page = new ResponsePage<>();
                List<NewNoticeItemInfoModel> itemInfoModels = new ArrayList<>();
                NewNoticeItemInfoModel infoModel = new NewNoticeItemInfoModel();
                infoModel.setType(null);
                // The title joins a fixed prefix, the name of the community item held by AppPrefs
                // and a fixed suffix. That item must be present, or getName throws.
                infoModel.setTitle("2020年" + AppPrefs.getInstance(hostActivity).getCommunityItem().getName() + "业主委员会名单");
                itemInfoModels.add(infoModel);
                page.setEntities(itemInfoModels);
                response.setData(page);
                // success is set but code is not, unlike the empty-type branch, which also sets
                // 200.
                response.setSuccess(true);
                infoView.onNoticeInfoPageLoaded(response);
            } else {
                // Any page after the first, including 0 or negative numbers, answers with a page
                // whose entities are null rather than an empty list.
                Response<ResponsePage<NewNoticeItemInfoModel>> response = new Response<>();
                ResponsePage<NewNoticeItemInfoModel> page = new ResponsePage<>();
                page.setEntities(null);
                response.setData(page);
                response.setSuccess(true);
                infoView.onNoticeInfoPageLoaded(response);
            }
        } else {
            // startPageNum is read inside the callback as well, so it too must stay effectively
            // final.
            disposables.add(noticeInfoApi.getNoticePage(token, communityId, type, startPageNum, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((RxFragmentActivity) hostActivity).bindToLifecycle())
                    .subscribe(new Consumer<Response<ResponsePage<NewNoticeItemInfoModel>>>() {
                        @Override
                        public void accept(Response<ResponsePage<NewNoticeItemInfoModel>> response) throws Exception {
                            // Only an empty type string adds the committee entry. Other
                            // values pass the reply through untouched.
                            if (type.equals("")) {
                                // Example: with type "" and startPageNum 1, a server page of 10
                                // entries reaches the view as 11, with the synthetic entry first.
                                // A reply with null data becomes a one-entry page.
                                if (startPageNum == 1) {
                                    // success and code are overwritten whatever the server sent,
                                    // so on page 1 the view sees a successful reply even when the
                                    // server reported a failure.
                                    response.setSuccess(true);
                                    response.setCode(200);
                                    // Null data and null entities are filled in first, so the
                                    // insert below never meets null.
                                    if (response.getData() == null) {
                                        response.setData(new ResponsePage<NewNoticeItemInfoModel>());
                                    }
                                    if (response.getData().getEntities() == null) {
                                        response.getData().setEntities(new ArrayList<NewNoticeItemInfoModel>());
                                    }
                                    NewNoticeItemInfoModel infoModel = new NewNoticeItemInfoModel();
                                    infoModel.setType(null);
                                    infoModel.setTitle("2020年" + AppPrefs.getInstance(hostActivity).getCommunityItem().getName() + "业主委员会名单");
                                    // Index 0 puts the entry ahead of every fetched item.
                                    response.getData().getEntities().add(0, infoModel);
                                    infoView.onNoticeInfoPageLoaded(response);
                                } else {
                                    // Later pages of the empty type keep the server's success flag
                                    // and code.
                                    infoView.onNoticeInfoPageLoaded(response);
                                }
                            } else {
                                infoView.onNoticeInfoPageLoaded(response);
                            }
                        }
                    }, new HttpErrorHandler(infoView, Thread.currentThread()
                            .getStackTrace()[2].getMethodName())));
        }
    }

}
