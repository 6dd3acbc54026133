/*
 * GroupPresenter.updateProfile delivers its response here, then calls onPause.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ProfileView extends StringCallback {
    void onProfileUpdated(Response response);
}
