package com.veldedor.ailinli.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.index.model.MainFragmentModle;

import io.reactivex.z;

import java.util.List;

public interface BannerApi {
    /**
     * Returns every banner for communityId as a plain List, with no paging.
     */
    @retrofit2.q.f("/pms/api/v1/momentsBanners/listAll")
    z<Response<List<MainFragmentModle.BannerListVOBean>>> listMomentBanners(@retrofit2.q.i("token") String token, @retrofit2.q.t("communityId") String communityId);
}
