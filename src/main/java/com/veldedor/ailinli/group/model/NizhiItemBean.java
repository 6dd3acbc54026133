/*
 * Serves both as one article and as each row of its detail list, with itemType set to one of the
 * five constants. Article fields are read-only here except browseNum and like, and comment rows
 * keep their comment in commentListBean. clone gives a shallow copy whose itemType can then be set
 * on its own.
 */
package com.veldedor.ailinli.group.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * An article, also used for the rows of its detail list (itemType is one of the constants below;
 * comment rows carry commentListBean).
 */
public class NizhiItemBean implements MultiItemEntity, Serializable, Cloneable {
    /**
     * Values 0 to 4 must stay distinct, since itemType alone tells the row types apart.
     */
    public static final int Title = 0;
    public static final int Detail = 1;
    public static final int Image = 2;
    public static final int DiscussTitle = 3;
    public static final int DiscussItem = 4;

    private int itemType;
    private long id;
    private String articleTitle;
    private String contentSource;
    private String content;
    private String newContent;
    private String mainPictureUrl;
    private String link;
    private long gmtCreate;
    private int browseNum;
    private int giveLikeNum;
    private boolean like;
    private CommentModel commentListBean;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getContentSource() {
        return contentSource;
    }

    public String getContent() {
        return content;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public String getLink() {
        return link;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getGiveLikeNum() {
        return giveLikeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public CommentModel getCommentListBean() {
        return commentListBean;
    }

    public void setCommentListBean(CommentModel commentListBean) {
        this.commentListBean = commentListBean;
    }

    /**
     * A shallow copy from Object.clone: primitives and references are copied, so commentListBean
     * is the same object in both copies and editing that comment shows in both. It works only
     * because the class implements Cloneable; otherwise super.clone throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
