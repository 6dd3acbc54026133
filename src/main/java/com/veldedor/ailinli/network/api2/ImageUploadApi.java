package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.z;

import java.util.List;

import okhttp3.y;

import retrofit2.q.i;
import retrofit2.q.l;
import retrofit2.q.o;
import retrofit2.q.q;

public interface ImageUploadApi {
    /**
     * Several file parts go in a single call, and the reply is parsed as a list of strings.
     */
    @l
    @o("/file/api/v1/general/uploadImg")
    z<Response<List<String>>> uploadImages(@i("token") String authorization, @q List<y.b> fileImage);

}
