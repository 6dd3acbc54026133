/*
 * Holds one display entry with an int icon, a title, a distance, a subtitle and two further text
 * fields, zhe and xiang. All text fields are plain strings with no parsing, checks or logic.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;

public class Periphery implements Serializable{

    private int icon;
    private String title;
    /**
     * The distance is kept as ready-to-show text, so nothing here can compare or sort by it
     * numerically.
     */
    private String distance;
    private String sub;
    private String zhe;
    private String xiang;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDistance() {
        return distance;
    }

    public String getSub() {
        return sub;
    }

    public String getZhe() {
        return zhe;
    }

    public String getXiang() {
        return xiang;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setZhe(String zhe) {
        this.zhe = zhe;
    }

    public void setXiang(String xiang) {
        this.xiang = xiang;
    }
}
