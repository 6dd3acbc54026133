/*
 * Callback contract extending StringCallback; showParticipants receives a page of particModel
 * entries, as a Response wrapping a ResponsePage.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.particModel;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ParticipantView extends StringCallback {
        void showParticipants(Response<ResponsePage<particModel>> data);
}
