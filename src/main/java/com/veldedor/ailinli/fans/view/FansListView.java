/*
 * Callback contract extending StringCallback with three paged results, each a Response around a
 * ResponsePage: HotBean items, plus FancBean items delivered separately through showFansPage and
 * showFollowers.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.FancBean;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface FansListView extends StringCallback {
    void showHotPage(Response<ResponsePage<HotBean>> data);
    void showFansPage(Response<ResponsePage<FancBean>> data);
    void showFollowers(Response<ResponsePage<FancBean>> data);

}
