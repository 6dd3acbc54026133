/*
 * Retrofit calls on a shop's shopping cart, each sending the token header. They list cart items by
 * shopId, save an item with a PUT of a JSON object, and delete items with a JSON array body. A
 * POST of a JSON object returns the cart total as a ShopCarPricModel.
 */
package com.veldedor.ailinli.group_buy.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group_buy.model.ShopCarModel;
import com.veldedor.ailinli.group_buy.model.ShopCarPricModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ShoppingCartApi {

    @GET("/shop/api/v1/shoppingCarts/selectByShopIdAndCreateUser")
    Observable<Response<List<ShopCarModel>>> fetchCartItems(
            @Header("token") String token,
            @Query("shopId") String shopId
    );

    @PUT("/shop/api/v1/shoppingCarts/saveOrUpdate")
    Observable<Response> saveCartItem(
            @Header("token") String token,
            @Body JSONObject jsonObject
    );

    @HTTP(method = "DELETE", path = "/shop/api/v1/shoppingCarts", hasBody = true)
    Observable<Response> deleteCartItems(
            @Header("token") String token,
            @Body JSONArray jsonArray
    );

    @POST("/shop/api/v1/shopOrders/peopleCartMoney")
    Observable<Response<ShopCarPricModel>> fetchCartTotal(
            @Header("token") String token,
            @Body JSONObject jsonObject
    );
}
