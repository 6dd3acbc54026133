package com.veldedor.ailinli.notice.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.notice.model.NewNoticeItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * 朋友圈
 */
public interface MomentApi {
    //获取未读信息 数量
    @GET("/pms/api/v1/moments/notReadNumber")
    Observable<Response<Integer>> getUnreadNumber(@Header("token") String token);

    //获取未读信息 列表
    @GET("/pms/api/v1/moments/notReadNews")
    Observable<Response<List<NewNoticeItemModel>>> getUnreadNews(@Header("token") String token);

}
