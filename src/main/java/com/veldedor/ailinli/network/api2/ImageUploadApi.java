/*
 * Uploads images in one multipart POST with the "token" header, and reads back a list of strings.
 * Each MultipartBody.Part in the list becomes its own part and must carry its own name, since
 * @Part here gives none.
 */
package com.veldedor.ailinli.network.api2;

import com.veldedor.ailinli.global.Model.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageUploadApi {
    @Multipart
    @POST("/file/api/v1/general/uploadImg")
    Observable<Response<List<String>>> uploadImages(@Header("token") String authorization, @Part List<MultipartBody.Part> fileImage);

}
