/*
 * Exposes one message-centre entry through getters only; no method here changes it.
 */
package com.veldedor.ailinli.notice.model;

/**
 * A message of the message centre; type picks the icon and gmtCreate is milliseconds as text.
 */
public class MsgItemModel {
    private long id;
    private String type;
    private String title;
    private String simpleContent;
    private String userPic;
    private String link;
    /**
     * Kept as text, so a missing or non-numeric value shows up only where a caller parses it.
     */
    private String gmtCreate;
    /**
     * Primitive booleans default to false when absent; their getters are named isIsRead and
     * isIsStick.
     */
    private boolean isRead;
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

    public String getLink() {
        return link;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public boolean isIsStick() {
        return isStick;
    }
}
