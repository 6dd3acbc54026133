/*
 * Receives the address-list Response from HouseOwnerPresenter.loadAddressList; request failures go
 * to it through HttpErrorHandler instead.
 */
package com.veldedor.ailinli.contract2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;

import java.util.List;

public interface AddAddressView extends StringCallback {
    void showAddressList(Response<List<AddAddressModel>> response);
}
