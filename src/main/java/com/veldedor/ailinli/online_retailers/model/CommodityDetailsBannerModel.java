/*
 * Serializable wrapper around a single value of type Object, set through the constructor or the
 * setter.
 */
package com.veldedor.ailinli.online_retailers.model;

import java.io.Serializable;

public class CommodityDetailsBannerModel implements Serializable {

    /**
     * Because the field is typed Object, readers must cast it, and it is null when the no-argument
     * constructor is used.
     */
    private Object XBannerUrl;

    public CommodityDetailsBannerModel(Object XBannerUrl) {
        this.XBannerUrl = XBannerUrl;
    }

    public Object getXBannerUrl() {
        return XBannerUrl;
    }

    public void setXBannerUrl(Object XBannerUrl) {
        this.XBannerUrl = XBannerUrl;
    }

    public CommodityDetailsBannerModel() {
    }
}
