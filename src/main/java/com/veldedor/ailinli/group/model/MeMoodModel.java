/*
 * Holds one moment as loaded, extending TodyHot with author, text, image, label and reply fields.
 * Only the click count and like flag can be changed through methods, and both are boxed types that
 * may hold null.
 */
package com.veldedor.ailinli.group.model;

import com.veldedor.ailinli.index.model.TodyHot;

import java.util.List;

/**
 * A moment (post) with its author, counters and replies.
 */
public class MeMoodModel extends TodyHot {
    private long id;
    private String content;
    private String imgUrl;
    private String label;
    private String link;
    private String userName;
    private String userPic;
    private String communityName;
    private String createUserId;
    /**
     * The array is returned as is, so a caller that changes it changes this object too.
     */
    private String[] personalLabels;
    /**
     * gmtCreate is a long while gmtModified is a string, so they need different handling when
     * shown.
     */
    private long gmtCreate;
    private String gmtModified;
    /**
     * Boxed, so it may be null; unboxing a null into an int, as in int n = getClickNumber(),
     * throws NullPointerException.
     */
    private Integer clickNumber;
    private int commentNumber;
    /**
     * Null is possible here as well; Boolean.TRUE.equals(getThumbsUp()) treats null as not liked.
     */
    private Boolean thumbsUp;
    private boolean attention;
    private List<CommentModel> childCommentList;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String[] getPersonalLabels() {
        return personalLabels;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Integer getClickNumber() {
        return clickNumber;
    }

    public void setClickNumber(Integer clickNumber) {
        this.clickNumber = clickNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public Boolean getThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(Boolean thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public boolean isAttention() {
        return attention;
    }

    public List<CommentModel> getChildCommentList() {
        return childCommentList;
    }
}
