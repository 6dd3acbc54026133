/*
 * GroupPresenter.loadGroupInfo delivers its GroupInfoModel response here, on a presenter built
 * with the GroupView constructor.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.GroupInfoModel;

public interface GroupView extends StringCallback {
    void onGroupInfo(Response<GroupInfoModel> response);
}
