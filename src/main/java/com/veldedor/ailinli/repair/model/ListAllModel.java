package com.veldedor.ailinli.repair.model;

/**
 * A handling result of a repair or complaint: description and comma-separated image URLs.
 */
public class ListAllModel {
    private String describe;
    private String imgUrl;

    public String getDescribe() {
        return describe;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
