/*
 * Callback through which a view receives the server response holding a list of communities, on top
 * of the general UIDataRefresh contract.
 */
package com.veldedor.ailinli.add_community.callback;

import com.veldedor.ailinli.add_community.model.communityInfo;
import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.global.Model.Response;

import java.util.List;

public interface CommunityList_uiDataRefresh extends UIDataRefresh {
    void communityListOnResponse(Response<List<communityInfo>> response);
}
