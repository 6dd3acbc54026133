/*
 * Callback for an unpaged notice item list; one NoticeItemPresenter constructor takes it and
 * stores it in a field.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.NoticeItemModel;

import java.util.List;

public interface NoticeListView extends StringCallback {
    void onNoticeListLoaded(Response<List<NoticeItemModel>> response);
}
