package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.BackgoundModel;
import com.veldedor.ailinli.me.model.GroupInfoModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.a;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.p;
import retrofit2.q.s;

public interface PersonalInfoApi {

    @f("/pms/api/v1/backgroundPictures/selectAllNotSiteId")
    z<Response<List<BackgoundModel>>> listAllBackgrounds(@i("token") String authorization);

    /**
     * Personal information is written under the userFaces path, and the read below uses the same
     * path.
     */
    @p("/pms/api/v1/userFaces/updateMyPersonalInformation")
    z<Response> updateMyPersonalInformation(@i("token") String authorization, @a JSONObject jsonObject);

    /**
     * userId is passed as a String, and the reply is parsed into GroupInfoModel.
     */
    @f("/pms/api/v1/userFaces/myPersonalInformation/{userId}")
    z<Response<GroupInfoModel>> getMyPersonalInformation(@i("token") String authorization, @s("userId") String userId);

}
