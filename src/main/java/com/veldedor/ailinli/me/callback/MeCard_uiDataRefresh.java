/*
 * Receives both replies of MeCardPersenter: the card lookup typed as MeCardModel, and the card
 * update as a raw Response.
 */
package com.veldedor.ailinli.me.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MeCardModel;

public interface MeCard_uiDataRefresh extends UIDataRefresh {

    void FindPostcardResponse(Response<MeCardModel> response);

    void UpdatePostcardResponse(Response response);

}
