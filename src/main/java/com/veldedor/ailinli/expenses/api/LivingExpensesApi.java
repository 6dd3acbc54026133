/*
 * Declares the Retrofit endpoints for utility billing. Each call returns an RxJava Observable of
 * the shared Response envelope, and both send the login token as a "token" header.
 */
package com.veldedor.ailinli.expenses.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.livingExpenses.model.CategoryLiving;
import com.veldedor.ailinli.livingExpenses.model.NetExpensesDetail;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Utility (water, electricity, gas) categories and bills.
 */
public interface LivingExpensesApi {

    /**
     * Lists the utility categories of the community given by communityId, with the list carried in
     * the envelope's data.
     */
    @GET("/pms/api/v1/lifeCategories/listAll")
    Observable<Response<List<CategoryLiving>>> listCategories(@Header("token") String token,
                                                             @Query("communityId") long communityId);

    /**
     * The bill of one house for the utility named lifeCategoryName.
     */
    @GET("/pms/api/v1/lifeBills/selectByHouseId")
    Observable<Response<NetExpensesDetail>> getExpensesDetail(@Header("token") String token,
                                                             @Query("houseId") long houseId,
                                                             @Query("lifeCategoryName") String lifeCategoryName);
}
