/*
 * Callback contract extending StringCallback with two results: a Response listing HotLabelModel
 * labels, and a Response carrying a PublishResponseModel through onPublish.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.HotLabelModel;
import com.veldedor.ailinli.group.model.PublishResponseModel;
import com.veldedor.ailinli.global.base.StringCallback;

import java.util.List;

public interface PublishView extends StringCallback {
    void showHotLabels(Response<List<HotLabelModel>> data);
    void onPublish(Response<PublishResponseModel> data);


}
