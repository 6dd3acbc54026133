/*
 * Callback contract extending StringCallback that receives two untyped Response results, one for
 * the SMS code and one for sign-up.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ActionView extends StringCallback {
        void onSmsCodeResult(Response data);
        void onSignUpResult(Response data);
}
