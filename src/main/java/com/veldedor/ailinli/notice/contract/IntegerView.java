/*
 * Receives the integer reply of NewNoticePresenter.loadNoticeCount, and that call's errors through
 * HttpErrorHandler.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface IntegerView extends StringCallback {
    void onIntegerLoaded(Response<Integer> response);
}
