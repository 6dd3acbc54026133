/*
 * Declares three calls around a hot label: a paged list of moments that carry the label, a lookup
 * of the label by name, and a PUT that sets whether the user follows it.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.model.MeMoodModel;

import io.reactivex.Observable;

public interface HotLabelApi {
    /**
     * The Java parameter labelName is sent under the query key "label", and isHot under
     * "isHotOrder"; both booleans are always sent.
     */
    @retrofit2.http.GET("/pms/api/v1/moments/selectPageByLabel")
    Observable<Response<ResponsePage<MeMoodModel>>> listMomentsByLabel(
            @retrofit2.http.Header("token") String token,
            @retrofit2.http.Query("label") String labelName,
            @retrofit2.http.Query("isHotOrder") boolean isHot,
            @retrofit2.http.Query("showComment") boolean showComment,
            @retrofit2.http.Query("pageNo") int pageNo,
            @retrofit2.http.Query("pageSize") int pageSize);
    @retrofit2.http.GET("/pms/api/v1/hotLabels/selectByName")
    Observable<Response<HotBean>> selectHotLabelByName(
                                               @retrofit2.http.Header("token") String token,
                                               @retrofit2.http.Query("labelName") String labelName);
    /**
     * The label id and the follow flag travel as query parameters on a PUT with no body.
     */
    @retrofit2.http.PUT("/pms/api/v1/hotLabelAttentions/attentionOrNotAttention")
    Observable<Response> setHotLabelAttention(@retrofit2.http.Header("token") String token,
                                     @retrofit2.http.Query("hotLabelId") long hotLabelId,
                                     @retrofit2.http.Query("isAttention") boolean isAttention);
}
