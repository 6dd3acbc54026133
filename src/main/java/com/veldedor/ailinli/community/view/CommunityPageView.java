/*
 * Single callback through which the community presenter delivers each requested page, whether the
 * user's own communities or the full list.
 */
package com.veldedor.ailinli.community.view;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.base.StringCallback;

public interface CommunityPageView  extends StringCallback {
    void showCommunityPage(Response<ResponsePage<CommunityItem>> response);//从服务端获取到了小区的分页数据
}
