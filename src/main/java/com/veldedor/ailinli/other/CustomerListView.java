/*
 * Screen callback that receives each parsed customer page the presenter loads.
 */
package com.veldedor.ailinli.other;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CustomerListView extends StringCallback {
    void onCustomerListResponse(Response<ProspectiveCustomerModel> modelResponse);
}
