/*
 * Callback contract that adds to UIDataRefresh a single hook, which receives the result of the
 * paged prospective-customer query.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

public interface ProspectiveCustomers_uiDataRefresh extends UIDataRefresh {
    //客户分页查询
    void ProspectiveCustomersByPageResponse(Response<ProspectiveCustomerModel> response);
}
