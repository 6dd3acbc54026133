/*
 * Declares one GET that asks whether the token's user has a house and answers with a Boolean.
 */
package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

public interface HouseOwnerApi {
    @retrofit2.http.GET("/pms/api/v1/houseOwners/checkUserHasHouse")
    Observable<Response<Boolean>> checkUserHasHouse(@retrofit2.http.Header("token") String token);
}
