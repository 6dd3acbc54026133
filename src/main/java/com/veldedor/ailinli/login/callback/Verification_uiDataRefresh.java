/*
 * Callback for RegPersenter: VerificationResponse follows requesting a code, and
 * ToVerificationResponse follows checking one.
 */
package com.veldedor.ailinli.login.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface Verification_uiDataRefresh extends UIDataRefresh {

    void VerificationResponse(Response response);

    void ToVerificationResponse(Response response);
}
