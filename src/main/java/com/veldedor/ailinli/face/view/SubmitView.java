/*
 * FaceCreatePresenter.submitFace delivers its real-name check response here.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface SubmitView extends StringCallback {
    void onSubmitResult(Response response);
}
