package com.veldedor.ailinli.merchant.model;

/**
 * Sort order of a merchandise search: property and direction.
 */
public class SortModel {
    private String property;
    private boolean desc;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public boolean isDesc() {
        return desc;
    }

    public void setDesc(boolean desc) {
        this.desc = desc;
    }
}
