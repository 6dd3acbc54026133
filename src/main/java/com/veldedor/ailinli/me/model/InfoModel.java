package com.veldedor.ailinli.me.model;

/**
 * One row of InfoListAdapter: name, status text and date.
 */
public class InfoModel {
    private String name;
    private String stutes;
    private String date;

    public String getName() {
        return name;
    }

    public String getStutes() {
        return stutes;
    }

    public String getDate() {
        return date;
    }
}
