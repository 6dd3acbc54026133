/*
 * Serializable data holder for a published post or comment as returned by the server. It carries
 * the post's content, image URL, author name and picture, counters, scope and create and modify
 * times. It has no logic; every member is a plain field with a getter and setter.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

public class PublishResponseModel implements Serializable {

    /**
     * Typed as Object, so whatever structure deserialization produces is kept as-is. Callers must
     * cast or convert it themselves.
     */
    private Object childCommentList;
    private int commentNumber;
    private int communityId;
    private String content;
    private int displayScope;
    /**
     * Held as a long number, unlike the String timestamps used by particModel.
     */
    private long gmtCreate;
    private long gmtModified;
    private int id;
    private String imgUrl;
    private String userName;
    private String userPic;
    /**
     * Defaults to 0 when the response omits it, as do the other int counters.
     */
    private int clickNumber;

    public int getClickNumber() {
        return clickNumber;
    }

    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }

    /**
     * Returns the raw Object with no conversion.
     */
    public Object getChildCommentList() {
        return childCommentList;
    }

    public void setChildCommentList(Object childCommentList) {
        this.childCommentList = childCommentList;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDisplayScope() {
        return displayScope;
    }

    public void setDisplayScope(int displayScope) {
        this.displayScope = displayScope;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
