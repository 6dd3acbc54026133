/*
 * Callback contract extending StringCallback; showMarketDetailActivity receives a single
 * MarketDetailActivityBean inside a Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface MarketDetailActivityView extends StringCallback {
        void showMarketDetailActivity(Response<MarketDetailActivityBean> data);
}
