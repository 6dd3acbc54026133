/*
 * Declares message, loading-indicator and cancel callbacks, and does not extend StringCallback.
 */
package com.veldedor.ailinli.face.view;

public interface DialogView {
    public void showMessage(CharSequence message);
    public void dismissLoading();
    public void showLoading();

    void onCancel();
}
