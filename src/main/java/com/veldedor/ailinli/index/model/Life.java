/*
 * Holds one entry's display text as four strings: an icon reference, a title and two subtitle
 * lines. It is a plain serializable bean, and every field stays null until its setter is called.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;

public class Life implements Serializable{

    private String icon;
    private String title;
    private String sub1;
    private String sub2;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSub1() {
        return sub1;
    }

    public String getSub2() {
        return sub2;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub1(String sub1) {
        this.sub1 = sub1;
    }

    public void setSub2(String sub2) {
        this.sub2 = sub2;
    }
}
