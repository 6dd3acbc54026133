package com.veldedor.ailinli.index.model;

/**
 * Weather of the city: temperature and icon key.
 */
public class weatherBean {
    private String tem;
    private String wea_img;

    public String getTem() {
        return tem;
    }

    public String getWea_img() {
        return wea_img;
    }
}
