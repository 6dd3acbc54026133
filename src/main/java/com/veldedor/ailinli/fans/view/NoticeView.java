/*
 * Callback contract extending StringCallback; showNotices receives a page of NewNoticeItemModel
 * entries, as a Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface NoticeView extends StringCallback {
    void showNotices(Response<ResponsePage<NewNoticeItemModel>> data);
}
