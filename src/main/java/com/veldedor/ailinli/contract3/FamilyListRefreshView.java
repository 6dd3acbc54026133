/*
 * Callback for a Response carrying a list of MyFamilyModel, delivered by
 * FamilyPresenter.loadFamilyList from the selectTenant request.
 */
package com.veldedor.ailinli.contract3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.relation.model.MyFamilyModel;

import java.util.List;

public interface FamilyListRefreshView extends StringCallback {
    void onFamilyListRefresh(Response<List<MyFamilyModel>> response);
}
