/*
 * Mutable, Serializable holder for the add/edit activity form: it is filled through setters and
 * the whole object, including the nested MoodBeanOv, moves as one unit. Every field type here is a
 * String, a primitive or MoodBeanOv, so Java serialization succeeds as long as MoodBeanOv stays
 * Serializable. No serialVersionUID is declared, so Java computes one from the class shape and
 * adding or removing a field changes it.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

/**
 * Form data of an activity being added or edited; the details go in eventBazaarDetailsAddDTO.
 */
public class ActivityBean implements Serializable {
    private String name;
    private String imgUrl;
    private String eventLocation;
    /**
     * The three times are free-form strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String startTime;
    private String endTime;
    private String signUpTime;
    /**
     * Held as a long, so any fractional amount must be dropped or scaled before it is set.
     */
    private long activityExpenditure;
    /**
     * communityId and participatedPeopleNumber have a setter but no getter, so they can be read
     * back only through field-level access such as Java serialization.
     */
    private long communityId;
    private String contactPerson;
    private String contactPersonPhone;
    private int peopleNumber;
    private int participatedPeopleNumber;
    /**
     * Null until setEventBazaarDetailsAddDTO is called; the getter returns the same instance, so
     * changes made to it show in this bean.
     */
    private MoodBeanOv eventBazaarDetailsAddDTO;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public void setSignUpTime(String signUpTime) {
        this.signUpTime = signUpTime;
    }

    public long getActivityExpenditure() {
        return activityExpenditure;
    }

    public void setActivityExpenditure(long activityExpenditure) {
        this.activityExpenditure = activityExpenditure;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public void setContactPersonPhone(String contactPersonPhone) {
        this.contactPersonPhone = contactPersonPhone;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setParticipatedPeopleNumber(int participatedPeopleNumber) {
        this.participatedPeopleNumber = participatedPeopleNumber;
    }

    public MoodBeanOv getEventBazaarDetailsAddDTO() {
        return eventBazaarDetailsAddDTO;
    }

    public void setEventBazaarDetailsAddDTO(MoodBeanOv eventBazaarDetailsAddDTO) {
        this.eventBazaarDetailsAddDTO = eventBazaarDetailsAddDTO;
    }
}
