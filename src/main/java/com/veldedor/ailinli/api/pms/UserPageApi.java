package com.veldedor.ailinli.api.pms;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Both methods call the same simplePage endpoint; the by-name variant differs only by the extra
 * name parameter.
 */
public interface UserPageApi {

    /**
     * This path has no leading slash, unlike the other PMS paths, so Retrofit resolves it against
     * the base URL's path rather than the host root.
     */
    @f("pms/api/v1/users/simplePage")
    z<Response<ResponsePage<ContactItem>>> pageSimpleUsers(@i("token") String token,
                                                           @t("pageNo") int pageNo,
                                                           @t("pageSize") int pageSize,
                                                           @t("status") int status,
                                                           @t("terminalType") String terminalType);

    @f("pms/api/v1/users/simplePage")
    z<Response<ResponsePage<ContactItem>>> pageSimpleUsersByName(@i("token") String token,
                                                         @t("name") String name,
                                                         @t("pageNo") int pageNo,
                                                         @t("pageSize") int pageSize,
                                                         @t("status") int status,
                                                         @t("terminalType") String terminalType);
}
