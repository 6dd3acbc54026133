/*
 * Receives the boolean reply of MsgPresenter.queryMsgFlag, and that call's errors through
 * HttpErrorHandler.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface BooleanView extends StringCallback {
    void onBooleanLoaded(Response<Boolean> response);
}
