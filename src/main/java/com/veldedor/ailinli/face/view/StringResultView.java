/*
 * Receives a Response carrying a single String. As a StringCallback it can also be handed to
 * HttpErrorHandler, as FaceUploadPresenter does.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

/**
 * FaceUploadPresenter.logout delivers its successful response here.
 */
public interface StringResultView extends StringCallback {
    void onStringResult(Response<String> response);
}
