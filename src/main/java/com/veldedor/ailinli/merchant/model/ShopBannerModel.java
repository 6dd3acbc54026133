package com.veldedor.ailinli.merchant.model;

/**
 * A banner of the shops page.
 */
public class ShopBannerModel {
    private String shopBannerUrl;
    private String link;

    public String getShopBannerUrl() {
        return shopBannerUrl;
    }

    public String getLink() {
        return link;
    }
}
