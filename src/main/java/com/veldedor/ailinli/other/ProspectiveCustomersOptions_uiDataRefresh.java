/*
 * Callback through which add, update and delete replies reach the customer edit screen.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

/**
 * 类描述：客户
 */

public interface ProspectiveCustomersOptions_uiDataRefresh extends UIDataRefresh {

    void ProspectiveCustomersOptionsResponse(Response response);
}
