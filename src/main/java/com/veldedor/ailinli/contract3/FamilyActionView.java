/*
 * Callback for the untyped Response that FamilyPresenter's delete, reject, approve and submit
 * requests deliver.
 */
package com.veldedor.ailinli.contract3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FamilyActionView extends StringCallback {
    void onActionResult(Response response);

}
