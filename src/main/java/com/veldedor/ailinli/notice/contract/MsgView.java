/*
 * Receives MsgPresenter replies on the main thread: the untyped reply of markMsgRead, the count
 * from loadMsgCount and a page from loadMsgPage. It also takes their errors.
 */
package com.veldedor.ailinli.notice.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.notice.model.MsgCountModel;
import com.veldedor.ailinli.notice.model.MsgItemModel;

public interface MsgView extends StringCallback {
    void onMsgRead(Response response);
    void onMsgCountLoaded(Response<MsgCountModel> response);
    void onMsgPageLoaded(Response<ResponsePage<MsgItemModel>> response);
}
