/*
 * Read-only data for one hot topic; there are no setters, so values can only come from how the
 * object is created.
 */
package com.veldedor.ailinli.group.model;

/**
 * A hot topic (label) with its counters.
 */
public class HotBean {
    private long id;
    private String label;
    private String subtitle;
    private String url;
    private String backgroundPicture;
    /**
     * Primitive counters start at 0 and isAttention at false, so an unset value looks the same as
     * a real zero or false.
     */
    private int browseNumber;
    private int participationNumber;
    private int fansNum;
    private boolean isAttention;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public int getParticipationNumber() {
        return participationNumber;
    }

    public int getFansNum() {
        return fansNum;
    }

    public boolean isIsAttention() {
        return isAttention;
    }
}
