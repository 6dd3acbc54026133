/*
 * Receives the reply of saveHouseOwner or submitProprietor in HouseOwnerPresenter, as both call
 * onHouseOwnerSaved.
 */
package com.veldedor.ailinli.contract2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface HouseOwnerSaveView extends StringCallback {

    void onHouseOwnerSaved(Response response);


}
