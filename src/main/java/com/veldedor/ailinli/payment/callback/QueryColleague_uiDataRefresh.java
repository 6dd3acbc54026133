/*
 * Callback the colleague and clock queries use to hand their server response back to the screen,
 * on top of the UIDataRefresh contract.
 */
package com.veldedor.ailinli.payment.callback;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.payment.model.ColleagueListModel;

import java.util.List;

public interface QueryColleague_uiDataRefresh extends UIDataRefresh {
    void queryColleagueOnResponse(Response<List<ColleagueListModel>> response);
}
