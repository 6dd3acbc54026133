/*
 * Callback contract extending StringCallback; showMeMoodList receives a page of MeMoodModel
 * entries, as a Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface MeMoodView extends StringCallback {
        void showMeMoodList(Response<ResponsePage<MeMoodModel>> data);
}
