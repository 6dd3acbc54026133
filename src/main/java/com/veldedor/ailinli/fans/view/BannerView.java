/*
 * Callback contract extending StringCallback; showBanners receives a Response wrapping a list of
 * MainFragmentModle.BannerListVOBean entries.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.global.base.StringCallback;

import java.util.List;

public interface BannerView extends StringCallback {
        void showBanners(Response<List<MainFragmentModle.BannerListVOBean>> data);
}
