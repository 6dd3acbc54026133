/*
 * Plain read-only data for one listed user, except the follow flag, which can be flipped on this
 * instance.
 */
package com.veldedor.ailinli.group.model;

/**
 * A user in a fans or follow list.
 */
public class FancBean {
    private String userId;
    private String name;
    private String avatar;
    private String introduction;
    private int myFansNum;
    private boolean isAttention;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getMyFansNum() {
        return myFansNum;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    /**
     * The only setter, so follow or unfollow changes this instance directly; myFansNum is not
     * adjusted with it.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }
}
