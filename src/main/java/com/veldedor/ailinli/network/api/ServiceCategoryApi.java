/*
 * Loads a community's home service categories as a list.
 */
package com.veldedor.ailinli.network.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainLifeServiceModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ServiceCategoryApi {

    /**
     * The communityId string is placed in the path; each list item is a MainLifeServiceModel with
     * its nested services.
     */
    @GET("/pms/api/v1/serviceCategories/selectHomeDataByCommunityId/{communityId}")
    Observable<Response<List<MainLifeServiceModel>>> loadHomeServices(
            @Header("token") String token,
            @Path("communityId") String communityId
    );
}
