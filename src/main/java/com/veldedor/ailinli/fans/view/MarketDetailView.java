/*
 * Callback contract extending StringCallback; showMarketDetail receives a single
 * MarketDetailActivityBean inside a Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface MarketDetailView extends StringCallback {
        void showMarketDetail(Response<MarketDetailActivityBean> data);
}
