/*
 * Lets a password entry view report input, success, cancel and forgotten-password events to its
 * owner.
 */
package com.veldedor.ailinli.me.callback;

public interface Callback {
    //完成回调
    void onInputCompleted(CharSequence num);
    //输入正确回调
    void onPasswordCorrectly();
    //退出回调
    void onCancel();
    //忘记密码
    void onForgetPassword();
}
