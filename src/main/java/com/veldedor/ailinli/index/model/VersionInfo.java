/*
 * Carries one app version record: version and build labels, a publish date, a download address,
 * three separate log texts and force and publish flags. VersionApi returns it wrapped in a
 * Response. All dates and labels stay as raw strings, so version comparison is not done here.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    private String gmtCreate;
    private String gmtModified;
    private long id;
    private String version;
    private String build;
    private String publishDate;
    private String downloadUrl;
    private String type;
    private String updateLog;
    private String newLog;
    private String otherLog;
    /**
     * Both flags default to false when absent.
     */
    private boolean isForce;
    private boolean isPublish;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getBuild() {
        return build;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getType() {
        return type;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getNewLog() {
        return newLog;
    }

    public String getOtherLog() {
        return otherLog;
    }

    /**
     * Reads isForce; with bean naming, the getter isIsForce and setter setIsForce expose it as the
     * property "isForce".
     */
    public boolean isIsForce() {
        return isForce;
    }

    /**
     * Same naming pattern as isIsForce, here for isPublish.
     */
    public boolean isIsPublish() {
        return isPublish;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setNewLog(String newLog) {
        this.newLog = newLog;
    }

    public void setOtherLog(String otherLog) {
        this.otherLog = otherLog;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }
}
