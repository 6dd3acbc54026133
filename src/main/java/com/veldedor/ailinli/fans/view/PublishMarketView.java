/*
 * Callback contract extending StringCallback; showPublishMarket receives a PublishMarketModel
 * inside a Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.PublishMarketModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface PublishMarketView extends StringCallback {
        void showPublishMarket(Response<PublishMarketModel> data);
}
