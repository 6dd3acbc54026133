/*
 * Receives NoticeItemPresenter pages. loadNoticePage answers through onNewNoticePageLoaded and
 * searchNoticePage through onNewNoticeSearchLoaded, both with the same page type, and both report
 * errors here.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

public interface NewNoticePageView extends StringCallback {
    void onNewNoticePageLoaded(Response<ResponsePage<NewNoticeItemModel>> response);
    void onNewNoticeSearchLoaded(Response<ResponsePage<NewNoticeItemModel>> response);
}
