/*
 * Receives the unparsed reply text of NoticeItemPresenter.fetchNoticeStatus.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.base.StringCallback;

public interface StringView extends StringCallback {
    void onStringLoaded(String resp);
}
