/*
 * Callbacks the area presenter calls on the main thread: one for community search results and one
 * for a city's areas, both as CommunityItem lists.
 */
package com.veldedor.ailinli.community.view;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

import java.util.List;

public interface CommunityAreaView extends StringCallback {

    void showCommunityList(Response<List<CommunityItem>> response);

    void showCityAreas(Response<List<CommunityItem>> response);
}
