/*
 * MeCardPresenter sends the loaded card to onCardInfo and the save result to onCardSaved, both on
 * the main thread.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.MeCardModel;

public interface MeCardView extends StringCallback {
    void onCardInfo(Response<MeCardModel> response);
    void onCardSaved(Response response);
}
