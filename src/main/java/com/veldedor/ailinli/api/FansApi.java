package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.FancBean;

import io.reactivex.z;

public interface FansApi {
    /**
     * Pages the fans of userId, narrowed by name. pageNo and pageSize are ints here.
     */
    @retrofit2.q.f("/pms/api/v1/attentions/selectMyFans")
    z<Response<ResponsePage<FancBean>>> listFans(@retrofit2.q.i("token") String token,
                                                 @retrofit2.q.t("name") String name,
                                                 @retrofit2.q.t("userId") String userId,
                                                 @retrofit2.q.t("pageNo") int pageNo,
                                                 @retrofit2.q.t("pageSize") int pageSize);

}
