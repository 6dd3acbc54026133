/*
 * Serializable holder for a post's like, share and view counters and whether the current user has
 * liked it.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private int thumbsUpNum;
    private int shareNumber;
    private int browseNumber;
    /**
     * Defaults to false until set.
     */
    private boolean isThumbsUp;

    /**
     * The accessor pair is named isIsThumbsUp and setIsThumbsUp around the field isThumbsUp.
     */
    public boolean isIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(boolean isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public int getThumbsUpNum() {
        return thumbsUpNum;
    }

    public void setThumbsUpNum(int thumbsUpNum) {
        this.thumbsUpNum = thumbsUpNum;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }
}
