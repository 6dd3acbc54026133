package com.veldedor.ailinli.payment.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.problem.model.ProbleModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Pages are requested with "pageNo" and "pageSize", the same names used by fetchLivingRecords.
 */
public interface ProblemApi {
    @f("/pms/api/v1/commonProblems")
    z<Response<ResponsePage<ProbleModel>>> fetchProblems(@i("token") String token, @t("pageNo") int pageNum, @t("pageSize") int pageSize);
}
