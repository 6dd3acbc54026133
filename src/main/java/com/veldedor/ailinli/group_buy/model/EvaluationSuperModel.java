/*
 * Bundles one page of EvaluationModel reviews, wrapped in ResponsePage, with a list of category
 * labels and a praise rate kept as text. All three travel together as one Serializable object.
 */
package com.veldedor.ailinli.group_buy.model;

import com.veldedor.ailinli.global.Model.ResponsePage;

import java.io.Serializable;
import java.util.List;

public class EvaluationSuperModel implements Serializable{

    /**
     * All three fields are null until set, and the rate is never parsed here.
     */
    private List<String> tableOfContents;//分类
    private ResponsePage<EvaluationModel> merchandiseEvaluationListPage;
    /**
     * 好评率*/
    private String praiseRate;

    public ResponsePage<EvaluationModel> getMerchandiseEvaluationListPage() {
        return merchandiseEvaluationListPage;
    }

    public String getPraiseRate() {
        return praiseRate;
    }

    public List<String> getTableOfContents() {
        return tableOfContents;
    }

    public void setMerchandiseEvaluationListPage(ResponsePage<EvaluationModel> merchandiseEvaluationListPage) {
        this.merchandiseEvaluationListPage = merchandiseEvaluationListPage;
    }

    public void setPraiseRate(String praiseRate) {
        this.praiseRate = praiseRate;
    }

    public void setTableOfContents(List<String> tableOfContents) {
        this.tableOfContents = tableOfContents;
    }

}
