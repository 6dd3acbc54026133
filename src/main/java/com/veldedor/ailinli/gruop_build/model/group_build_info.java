/*
 * Serializable article record: title, author, summary, full content and text, a cover image
 * address, street and community, timestamps held as longs, a reading count and several int flags.
 * GroupBuildActivity reads getImportantUrl to fill its banner and getId to build the detail link
 * it opens when an entry is tapped. It also implements MultiItemEntity and reports the mutable ty
 * field as its row kind, so one adapter can show entries of different kinds.
 */
package com.veldedor.ailinli.gruop_build.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class group_build_info implements Serializable, MultiItemEntity {

    /**
     * Row kinds for ty: info (0) is the default for each new instance, emy (1) the alternative a
     * caller can assign.
     */
    public static final int info = 0;
    public static final int emy = 1;
    /**
     * Public and mutable; writing it directly has the same effect as setItemType.
     */
    public int ty = info;

    private String allContent;
    private String allText;
    private String author;
    private long communityId;
    private long gmtCreate;
    private long gmtModified;
    private long id;
    /**
     * For carousel entries this is the image address GroupBuildActivity places in its banner, in
     * the same order as the carousel list.
     */
    private String importantUrl;
    /**
     * isCarousel, isImportant and isSue are raw ints; nothing in this class limits their values.
     */
    private int isCarousel;
    private int isImportant;
    private int isSue;
    private int reading;
    private String simpleContent;
    private String streetName;
    private String title;
    private String type;
    private long writeTime;

    public String getAllContent() {
        return allContent;
    }

    public void setAllContent(String allContent) {
        this.allContent = allContent;
    }

    public String getAllText() {
        return allText;
    }

    public void setAllText(String allText) {
        this.allText = allText;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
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

    /**
     * The id GroupBuildActivity puts into the detail page link as the id parameter.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImportantUrl() {
        return importantUrl;
    }

    public void setImportantUrl(String importantUrl) {
        this.importantUrl = importantUrl;
    }

    public int getIsCarousel() {
        return isCarousel;
    }

    public void setIsCarousel(int isCarousel) {
        this.isCarousel = isCarousel;
    }

    public int getIsImportant() {
        return isImportant;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    public int getIsSue() {
        return isSue;
    }

    public void setIsSue(int isSue) {
        this.isSue = isSue;
    }

    public int getReading() {
        return reading;
    }

    public void setReading(int reading) {
        this.reading = reading;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public void setSimpleContent(String simpleContent) {
        this.simpleContent = simpleContent;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }

    /**
     * Returns ty; an instance never passed to setItemType reports info.
     */
    @Override
    public int getItemType() {
        return ty;
    }

    /**
     * Accepts any int without checking it.
     */
    public void setItemType(int itemType) {
        this.ty = itemType;
    }
}
