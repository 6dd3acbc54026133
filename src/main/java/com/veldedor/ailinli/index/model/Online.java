/*
 * Holds one entry's display fields: two price strings, a title, a text field named quan and an
 * icon. The class keeps no logic and does no validation.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;

public class Online implements Serializable{

    private String price;
    private String price2;
    /**
     * The icon is an int rather than a string, unlike Life's icon; both prices stay strings, so no
     * number formatting happens here.
     */
    private int icon;
    private String title;
    private String quan;

    public String getPrice() {
        return price;
    }

    public String getPrice2() {
        return price2;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getQuan() {
        return quan;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }
}
