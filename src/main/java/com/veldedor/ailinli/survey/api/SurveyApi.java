package com.veldedor.ailinli.survey.api;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.survey.model.SurvModel;

import io.reactivex.z;

import retrofit2.q.f;
import retrofit2.q.i;
import retrofit2.q.t;

/**
 * Questionnaire endpoints. The token and community id are passed through from callers unchanged.
 */
public interface SurveyApi {

    /**
     * 分页查询问卷
     */
    @f("/pms/api/v1/questionnaires/pageByOwner")
    z<Response<ResponsePage<SurvModel>>> queryPageByOwner(@i("token") String token, @t("communityId") long comId,
                                                          @t("pageNo") int pageNo, @t("pageSize") int pageSize);
}
