package com.veldedor.ailinli.me.model;

/**
 * A background picture to choose from; status marks the chosen one.
 */
public class BackgoundModel {
    private String imageUrl;
    private boolean status;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
