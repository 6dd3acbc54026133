package com.veldedor.ailinli.notice.model;

/**
 * A notice row: topic, title, time, icon resource and a new marker.
 */
public class NoticeItemModel {
    private String topic;
    private String title;
    private String gmtModified;
    private int resHead;
    private boolean new_tag;

    public String getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public int getResHead() {
        return resHead;
    }

    public boolean isNew_tag() {
        return new_tag;
    }
}
