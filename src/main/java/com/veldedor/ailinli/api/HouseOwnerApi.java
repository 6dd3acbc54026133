package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

public interface HouseOwnerApi {
    /**
     * Takes only the token, and the Boolean answers for that user.
     */
    @retrofit2.q.f("/pms/api/v1/houseOwners/checkUserHasHouse")
    z<Response<Boolean>> checkUserHasHouse(@retrofit2.q.i("token") String token);
}
