/*
 * Receives NoticeInfoPresenter results: pages, some built locally without any request, and the
 * untyped reply of loadInfoStatus. Failed requests report here too.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.NewNoticeItemInfoModel;

public interface NoticeInfoView extends StringCallback {
    void onNoticeInfoPageLoaded(Response<ResponsePage<NewNoticeItemInfoModel>> response);
    void onNoticeInfoStatusLoaded(Response response);
}
