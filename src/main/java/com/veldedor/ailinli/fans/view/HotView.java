/*
 * Callback contract extending StringCallback with three results: a single HotBean, a page of
 * MeMoodModel items, and an untyped Response through onHotResult.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface HotView extends StringCallback {
    void showHot(Response<HotBean> data);
    void showMoodPage(Response<ResponsePage<MeMoodModel>> data);
    void onHotResult(Response data);

}
