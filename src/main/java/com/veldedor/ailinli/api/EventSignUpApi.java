package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.group.model.particModel;

import io.reactivex.z;

public interface EventSignUpApi {
    /**
     * pageNo and pageSize are Strings here, unlike the int paging elsewhere. Callers pass text
     * such as "1" and "20".
     */
    @retrofit2.q.f("/pms/api/v1/eventSignUps")
    z<Response<ResponsePage<particModel>>> listEventSignUps(@retrofit2.q.i("token") String token,
                                                            @retrofit2.q.t("eventBazaarId") String eventBazaarId,
                                                            @retrofit2.q.t("text") String text,
                                                            @retrofit2.q.t("pageNo") String pageNo,
                                                            @retrofit2.q.t("pageSize") String pageSize);


}
