package com.veldedor.ailinli.living.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.repair.model.SelectAddressItemModel;

import java.util.List;

/**
 * Receives the user's houses in a community from living.presenter.CommunityPresenter.loadHouses.
 */
public interface CommunityView extends StringCallback {
    void onHousesLoaded(Response<List<SelectAddressItemModel>> response);
}
