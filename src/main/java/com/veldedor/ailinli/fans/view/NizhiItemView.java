/*
 * Callback contract extending StringCallback that receives one NizhiItemBean inside a Response,
 * plus an untyped Response through onNizhiResult.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface NizhiItemView extends StringCallback {

    void showNizhiItem(Response<NizhiItemBean> data);
    void onNizhiResult(Response data);
}
