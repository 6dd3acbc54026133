/*
 * Extends UIDataRefresh with one callback, which MainPersenter calls on the main thread after
 * FindWorkbenchList succeeds.
 */
package com.veldedor.ailinli.index.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;

public interface Main_uiDataRefresh extends UIDataRefresh{

    void MainResponse(Response<MainFragmentModle> data);
}
