package com.veldedor.ailinli.contract2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ResultView extends StringCallback {

    /**
     * Receives the reply of unbindAsOwner or unbindAsMember in HouseOwnerPresenter.
     */
    void showResult(Response response);
}
