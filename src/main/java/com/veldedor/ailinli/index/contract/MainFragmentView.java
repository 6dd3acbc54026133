/*
 * Home screen callbacks: showMainFragment receives data from either home loader in
 * MainFragmentPresenter, and showWeather receives the weather result.
 */
package com.veldedor.ailinli.index.contract;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.index.model.weatherBean;

public interface MainFragmentView extends StringCallback {
    void showMainFragment(Response<MainFragmentModle> response);

    void showWeather(Response<weatherBean> response);
}
