/*
 * Callback a screen implements to receive a page of OwnerInfoItemModel entries wrapped in Response
 * and ResponsePage, in addition to the StringCallback contract.
 */
package com.veldedor.ailinli.view.owner;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;

public interface OwnerInfoView extends StringCallback {

    void showOwnerInfos(Response<ResponsePage<OwnerInfoItemModel>> model);

}
