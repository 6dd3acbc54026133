/*
 * Receives one page of house-owner records from HouseOwnerPresenter.loadHouseOwners; request
 * failures reach it through HttpErrorHandler instead.
 */
package com.veldedor.ailinli.contract2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;

public interface MyHouseListView extends StringCallback {

    void showHouseOwners(Response<ResponsePage<MyHouseItemModel>> response);


}
