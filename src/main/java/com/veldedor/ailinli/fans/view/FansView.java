/*
 * Callback contract extending StringCallback; showFans receives one page of FancBean entries, as a
 * Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FansView extends StringCallback {
        void showFans(Response<ResponsePage<FancBean>> data);

}
