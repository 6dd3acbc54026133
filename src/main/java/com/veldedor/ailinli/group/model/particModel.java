/*
 * Serializable record of one sign-up entry for an event. It holds the entrant's name, phone,
 * avatar, head count, event id, validity flag and create and modify times. It has no logic, only
 * fields with getters and setters.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

public class particModel implements Serializable {

    private String avatar;
    private int eventBazaarId;
    /**
     * Times are kept as Strings, so callers handle any parsing or formatting.
     */
    private String gmtCreate;
    private String gmtModified;
    private int id;
    private String name;
    /**
     * Number of people covered by this one entry.
     */
    private int peopleNumber;
    private String phone;
    /**
     * Defaults to false when not set.
     */
    private boolean valid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getEventBazaarId() {
        return eventBazaarId;
    }

    public void setEventBazaarId(int eventBazaarId) {
        this.eventBazaarId = eventBazaarId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
