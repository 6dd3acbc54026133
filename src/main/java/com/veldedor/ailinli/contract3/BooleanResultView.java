/*
 * Callback for a Response carrying a Boolean, which FamilyPresenter.verifyFamilyState delivers
 * after judgeIsOwnerOrTenant.
 */
package com.veldedor.ailinli.contract3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface BooleanResultView extends StringCallback {
    void onBooleanResult(Response<Boolean> response);
}
