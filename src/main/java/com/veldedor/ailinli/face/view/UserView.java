/*
 * UserPresenter.updateUserInfo delivers its response here on the main thread.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface UserView extends StringCallback {
    void onUserUpdated(Response response);
}
