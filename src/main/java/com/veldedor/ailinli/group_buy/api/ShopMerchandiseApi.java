/*
 * Retrofit calls for a shop's merchandise: one GET lists the menu types for a shopId, the other
 * lists merchandise for a shopId and a type id. Both send the token header.
 */
package com.veldedor.ailinli.group_buy.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.MerchandiseModel;
import com.veldedor.ailinli.group_buy.model.ShopMenuModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ShopMerchandiseApi {

    @GET("/shop/api/v1/shopMerchandiseTypeNames/selectByShopId")
    Observable<Response<List<ShopMenuModel>>> fetchMenuTypes(
            @Header("token") String token,
            @Query("shopId") String shopId
    );

    /**
     * The menuId argument goes out under the query name merchandiseTypeId.
     */
    @GET("/shop/api/v1/merchandises/selectAllByShopId")
    Observable<Response<List<MerchandiseModel>>> fetchMerchandises(
            @Header("token") String token,
            @Query("merchandiseTypeId") String menuId,
            @Query("shopId") String shopId
    );
}
