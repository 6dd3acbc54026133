/*
 * Serializable details part of the activity form, nested in ActivityBean as its
 * eventBazaarDetailsAddDTO. content, imgUrl and the label array start non-null, so reading them
 * before any setter runs needs no null check, while title starts null.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

/**
 * Details of an activity: title, content, comma-separated image URLs and its labels.
 */
public class MoodBeanOv implements Serializable {
    private String title;
    private String content = "";
    private String imgUrl = "";
    private String[] eventLabelName = {};

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String[] getEventLabelName() {
        return eventLabelName;
    }

    /**
     * Stores the given array itself, so later changes by the caller show through here.
     */
    public void setEventLabelName(String[] eventLabelName) {
        this.eventLabelName = eventLabelName;
    }
}
