/*
 * Receives the unpaged item list from NewNoticePresenter.loadNewNotices, and that call's errors
 * through HttpErrorHandler.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import java.util.List;

public interface NewNoticeView extends StringCallback {
    void onNewNoticesLoaded(Response<List<NewNoticeItemModel>> response);
}
