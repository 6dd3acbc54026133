/*
 * Serializable tree node for one comment: each node keeps its author, text and counters, and its
 * replies are further CommentModel nodes in childCommentList. Only the two counters, the like flag
 * and the reply list can be changed through methods; the other fields are read-only here.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment with its replies in childCommentList. Serializable because it travels inside
 * Serializable models.
 */
public class CommentModel implements Serializable {
    private String id;
    private String content;
    private String userName;
    private String userPic;
    private String parentUserName;
    private long gmtCreate;
    private int commentNumber;
    private int thumbsUpNumber;
    private boolean owner;
    private boolean thumbsUp;
    /**
     * No initializer, so it is null until set; for serialization the list object itself must be
     * Serializable, as ArrayList is.
     */
    private List<CommentModel> childCommentList;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    /**
     * Counts are changed in place, so every holder of this same instance sees the new value.
     */
    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getThumbsUpNumber() {
        return thumbsUpNumber;
    }

    public void setThumbsUpNumber(int thumbsUpNumber) {
        this.thumbsUpNumber = thumbsUpNumber;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isThumbsUp() {
        return thumbsUp;
    }

    public void setThumbsUp(boolean thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public List<CommentModel> getChildCommentList() {
        return childCommentList;
    }

    public void setChildCommentList(List<CommentModel> childCommentList) {
        this.childCommentList = childCommentList;
    }
}
