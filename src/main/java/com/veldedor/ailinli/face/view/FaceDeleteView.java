/*
 * FaceDeletePresenter.removeFace delivers its response here and gives this view to its error
 * handler.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FaceDeleteView extends StringCallback {
    void onFaceDeleted(Response response);
}
