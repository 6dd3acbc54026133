package com.veldedor.ailinli.global.Model;

/**
 * One option of a picker dialog: its title and an optional image resource.
 */
public class DialogGridInfo {
    private String title;
    private int imgRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }
}
