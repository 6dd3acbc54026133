package com.veldedor.ailinli.notice.model;

/**
 * A notice of the owners' committee page; a null type marks the locally built committee entry.
 */
public class NewNoticeItemInfoModel {
    private long id;
    private String type;
    private String title;
    private String link;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }
}
