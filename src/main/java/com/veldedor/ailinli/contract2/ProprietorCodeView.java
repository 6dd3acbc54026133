/*
 * Receives the reply of sendVerificationCode in HouseOwnerPresenter after a code request.
 */
package com.veldedor.ailinli.contract2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ProprietorCodeView extends StringCallback {

    void onCodeSent(Response response);
}
