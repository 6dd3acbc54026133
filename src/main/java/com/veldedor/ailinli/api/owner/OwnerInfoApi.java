package com.veldedor.ailinli.api.owner;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.registration.model.OwnerInfoItemModel;
import com.veldedor.ailinli.registration.model.OwnerInfoModel;

import io.reactivex.z;

import retrofit2.q.a_2;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.o;
import retrofit2.q.t;

public interface OwnerInfoApi {

    /**
     * The whole OwnerInfoModel is sent as the body. The response carries no typed data.
     */
    @o("/pms/api/v1/ownerInfos")
    z<Response> postOwnerInfo(@i("token") String token,
                                                @a_2 OwnerInfoModel ownerInfoModel);

    /**
     * communityId, pageNo and pageSize are primitives, so they always have a value. Only name is a
     * reference and can be passed as null.
     */
    @f("/pms/api/v1/ownerInfos/pageForB")
    z<Response<ResponsePage<OwnerInfoItemModel>>> pageOwnerInfos(@i("token") String token,
                                                                                   @t("name") @io.reactivex.annotations.f String name,
                                                                                   @t("communityId") long communityId,
                                                                                   @t("pageNo") int pageNo,
                                                                                   @t("pageSize") int pageSize);
}
