package com.veldedor.ailinli.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;

/**
 * Callback for MerchandisePresenter: loadMerchandise feeds showMerchandise, and recordBrowse feeds
 * showResult.
 */
public interface MerchandiseView extends StringCallback {
    void showMerchandise(Response<MerchandiseModel> data);

    void showResult(Response data);

}
