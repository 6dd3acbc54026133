/*
 * Groups the detail data for one merchandise item: its ids as boxed Long, description,
 * specification and parameter text, image data as a single string, timestamps as strings, and one
 * nested MerchandiseEvaluationModel. The class only stores these values through plain accessors
 * and derives nothing from them.
 */
package com.veldedor.ailinli.group_buy.model;

import java.io.Serializable;

/**
 * 类描述：商品详情
 */

public class MerchandiseDetailsModel implements Serializable{

    /**
     * Long ids stay null when unset, so unboxing them to long without a check throws
     * NullPointerException.
     */
    private Long id;
    private Long merchandiseId;
    private String merchandiseDescription;
    private String specification;
    private String allText;//全部参数
    private String gmtCreate;
    private String gmtModified;
    /**
     * Holds a single review object rather than a list, and is null until set.
     */
    private MerchandiseEvaluationModel merchandiseEvaluationDO;
    /**
     * One string rather than a list; nothing here splits it into separate images.
     */
    private String merchandiseImgs;

    public String getAllText() {
        return allText;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Long getId() {
        return id;
    }

    public String getMerchandiseDescription() {
        return merchandiseDescription;
    }

    public MerchandiseEvaluationModel getMerchandiseEvaluationDO() {
        return merchandiseEvaluationDO;
    }

    public Long getMerchandiseId() {
        return merchandiseId;
    }

    public String getMerchandiseImgs() {
        return merchandiseImgs;
    }

    public String getSpecification() {
        return specification;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchandiseDescription(String merchandiseDescription) {
        this.merchandiseDescription = merchandiseDescription;
    }

    public void setMerchandiseEvaluationDO(MerchandiseEvaluationModel merchandiseEvaluationDO) {
        this.merchandiseEvaluationDO = merchandiseEvaluationDO;
    }

    public void setMerchandiseId(Long merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setMerchandiseImgs(String merchandiseImgs) {
        this.merchandiseImgs = merchandiseImgs;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
