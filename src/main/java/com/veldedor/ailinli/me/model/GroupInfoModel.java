/*
 * Circle profile holder; the counters are int and read 0 when absent.
 */
package com.veldedor.ailinli.me.model;

/**
 * A user's circle profile: introduction, background image and counters.
 */
public class GroupInfoModel {
    private String introduction;
    private String image;
    private int attentionNum;
    private int myFansNum;

    public String getIntroduction() {
        return introduction;
    }

    public String getImage() {
        return image;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public int getMyFansNum() {
        return myFansNum;
    }
}
