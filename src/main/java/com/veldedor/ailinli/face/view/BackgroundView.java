/*
 * GroupPresenter.loadBackgrounds delivers its response here on the main thread and also hands this
 * view to its HttpErrorHandler.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.BackgoundModel;

import java.util.List;

public interface BackgroundView extends StringCallback {
    void onBackgroundList(Response<List<BackgoundModel>> response);
}
