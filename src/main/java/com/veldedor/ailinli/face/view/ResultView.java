/*
 * FacePresenter delivers each of its three results to a separate method: delete, repair and
 * update.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResultView extends StringCallback {
    void onDeleteResult(Response response);
    void onRepairResult(Response response);
    void onUpdateResult(Response response);
}
