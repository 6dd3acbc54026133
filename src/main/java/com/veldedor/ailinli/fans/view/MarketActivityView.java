/*
 * Callback contract extending StringCallback; showMarketActivities receives a page of
 * MarketDetailActivityBean items, as a Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface MarketActivityView extends StringCallback {
        void showMarketActivities(Response<ResponsePage<MarketDetailActivityBean>> data);
}
