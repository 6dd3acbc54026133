package com.veldedor.ailinli.network.api2;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.me.model.MyFaceModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.a;
import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.o;

public interface MyFaceApi {

    /**
     * All /pms endpoints name their credential "token".
     */
    @f("/pms/api/v1/userFaces/listAll")
    z<Response<List<MyFaceModel>>> listAllFaces(@i("token") String authorization);

    /**
     * Returns one MyFaceModel. The JSONObject body's field names are not fixed anywhere in this
     * interface.
     */
    @o("/pms/api/v1/userFaces")
    z<Response<MyFaceModel>> addUserFace(@i("token") String authorization, @a JSONObject object);
}
