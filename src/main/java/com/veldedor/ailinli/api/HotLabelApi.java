package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.z;

public interface HotLabelApi {
    /**
     * The label is sent as "label" here but as "labelName" in selectHotLabelByName. isHot is sent
     * as "isHotOrder".
     */
    @retrofit2.q.f("/pms/api/v1/moments/selectPageByLabel")
    z<Response<ResponsePage<MeMoodModel>>> listMomentsByLabel(
            @retrofit2.q.i("token") String token,
            @retrofit2.q.t("label") String labelName,
            @retrofit2.q.t("isHotOrder") boolean isHot,
            @retrofit2.q.t("showComment") boolean showComment,
            @retrofit2.q.t("pageNo") int pageNo,
            @retrofit2.q.t("pageSize") int pageSize);
    @retrofit2.q.f("/pms/api/v1/hotLabels/selectByName")
    z<Response<HotBean>> selectHotLabelByName(
                                               @retrofit2.q.i("token") String token,
                                               @retrofit2.q.t("labelName") String labelName);
    /**
     * hotLabelId and isAttention travel as named parameters rather than a JSONObject, unlike
     * AttentionApi.toggleAttention.
     */
    @retrofit2.q.p("/pms/api/v1/hotLabelAttentions/attentionOrNotAttention")
    z<Response> setHotLabelAttention(@retrofit2.q.i("token") String token,
                                     @retrofit2.q.t("hotLabelId") long hotLabelId,
                                     @retrofit2.q.t("isAttention") boolean isAttention);
}
