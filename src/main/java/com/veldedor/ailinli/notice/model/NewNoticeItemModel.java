/*
 * Exposes a notice or comment entry through getters. isRead is the only field with a setter, so it
 * is the one value a caller can change.
 */
package com.veldedor.ailinli.notice.model;

/**
 * A notice or comment message, with the commented item's parent fields; times are
 * milliseconds as text.
 */
public class NewNoticeItemModel {
    private long id;
    private String type;
    private String title;
    private String simpleContent;
    private String userPic;
    private String imgOrText;
    private String link;
    /**
     * gmtCreate and parentGmtCreate stay as text until a caller parses them, so a bad value fails
     * only there.
     */
    private String gmtCreate;
    private String parentTitle;
    private String parentSimpleContent;
    private String parentUserPic;
    private String parentGmtCreate;
    /**
     * Defaults to false when absent; setIsRead changes only this object's field.
     */
    private boolean isRead;
    /**
     * isStick has no setter, so it keeps the value it was filled with.
     */
    private boolean isStick;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getImgOrText() {
        return imgOrText;
    }

    public String getLink() {
        return link;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getParentSimpleContent() {
        return parentSimpleContent;
    }

    public String getParentUserPic() {
        return parentUserPic;
    }

    public String getParentGmtCreate() {
        return parentGmtCreate;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isIsStick() {
        return isStick;
    }
}
