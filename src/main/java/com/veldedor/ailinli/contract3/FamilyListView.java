/*
 * Callback for a Response carrying a list of MyFamilyModel, delivered by
 * FamilyPresenter.loadFamilyMembers from the selectRelation request.
 */
package com.veldedor.ailinli.contract3;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.relation.model.MyFamilyModel;

import java.util.List;

public interface FamilyListView extends StringCallback {
   void onFamilyList(Response<List<MyFamilyModel>> response);
}
