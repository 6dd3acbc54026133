/*
 * Carries two rating ratios as strings and a list of per-category counts. Each count is held in
 * the nested MerchandiseEvaluationCountVOListBean as a name, an int type and an int number. The
 * class only stores and returns these values and computes none of the ratios from the counts.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：评价等级model
 */

public class EvaluationLevelModel implements Serializable{

    private String positiveRatio;//用户好评率
    private String merchandisePositiveRatio;//商品好评率
    /**
     * Null until set, so callers iterating it must check for null as well as for an empty list.
     */
    private List<MerchandiseEvaluationCountVOListBean> merchandiseEvaluationCountVOList;

    public List<MerchandiseEvaluationCountVOListBean> getMerchandiseEvaluationCountVOList() {
        return merchandiseEvaluationCountVOList;
    }

    public String getMerchandisePositiveRatio() {
        return merchandisePositiveRatio;
    }

    public String getPositiveRatio() {
        return positiveRatio;
    }

    public void setMerchandiseEvaluationCountVOList(List<MerchandiseEvaluationCountVOListBean> merchandiseEvaluationCountVOList) {
        this.merchandiseEvaluationCountVOList = merchandiseEvaluationCountVOList;
    }

    public void setMerchandisePositiveRatio(String merchandisePositiveRatio) {
        this.merchandisePositiveRatio = merchandisePositiveRatio;
    }

    public void setPositiveRatio(String positiveRatio) {
        this.positiveRatio = positiveRatio;
    }

    /**
     * A static nested class, so it needs no outer instance. It is itself Serializable, which lets
     * the whole list travel with the outer object.
     */
    public static class MerchandiseEvaluationCountVOListBean implements Serializable{

        private String subjectName;//分类
        private int subjectType;//类型
        private int subjectNum;//数据

        public String getSubjectName() {
            return subjectName;
        }

        public int getSubjectNum() {
            return subjectNum;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjectNum(int subjectNum) {
            this.subjectNum = subjectNum;
        }

        public void setSubjectType(int subjectType) {
            this.subjectType = subjectType;
        }
    }
}
