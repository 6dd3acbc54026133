/*
 * Callback contract extending StringCallback with two results: an ArrayList of NizhiTypeBean types
 * and a page of NizhiItemBean items, each wrapped in a Response.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.group.model.NizhiTypeBean;
import com.veldedor.ailinli.global.base.StringCallback;

import java.util.ArrayList;

public interface NizhiView extends StringCallback {
    void showNizhiTypes(Response<ArrayList<NizhiTypeBean>> data);
    void showNizhiItems(Response<ResponsePage<NizhiItemBean>> data);
}
