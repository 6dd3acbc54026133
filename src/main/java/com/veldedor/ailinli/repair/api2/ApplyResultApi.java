package com.veldedor.ailinli.repair.api2;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.repair.model.ListAllModel;

import io.reactivex.z;

import java.util.List;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * A single call that returns every result recorded for one applyId; the caller supplies the token
 * each time.
 */
public interface ApplyResultApi {
    @f("/pms/api/v1/applyResults/listAll")
    z<Response<List<ListAllModel>>> listApplyResults(@i("token") String token, @t("applyId") String applyId);
}
