/*
 * One Serializable record that serves both an activity's detail screen and a flea-market item, so
 * each use needs only its own group of fields. Activity extras sit in the nested
 * EventBazaarDetailsVOBean, and replies can be held either in the top-level childCommentList or
 * inside that nested object. Only the click count and the follow and like flags can be changed
 * through methods; those setters change this instance, so the change is visible to every holder of
 * it.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;
import java.util.List;

/**
 * An activity (event bazaar) with its creator and counters, or a flea-market item (title, content, amount, telephone,
 * isNew); times are millisecond strings.
 */
public class MarketDetailActivityBean implements Serializable {
    private long id;
    private String name;
    private String briefContent;
    private String imgUrl;
    private String eventLocation;
    /**
     * These times are strings, unlike gmtCreate, which is a long; compare or format them only
     * after parsing.
     */
    private String startTime;
    private String endTime;
    private String signUpTime;
    private long gmtCreate;
    private int status;
    private boolean official;
    private boolean isHot;
    /**
     * activityExpenditure is a long while amount below is a string, so the two kinds of item hold
     * a cost in different types.
     */
    private long activityExpenditure;
    private long communityId;
    private String contactPerson;
    private String contactPersonPhone;
    private int peopleNumber;
    private int participatedPeopleNumber;
    private String createUserId;
    private String createUserName;
    private String createUserImgUrl;
    private int fansNum;
    private int eventNum;
    private String introduction;
    private int clickNumber;
    private int commentNumber;
    private int forwardNumber;
    private boolean isAttention;
    private boolean isThumbsUp;
    /**
     * No initializer, so it is null until filled in; check it before calling the nested getters.
     */
    private EventBazaarDetailsVOBean eventBazaarDetailsVO;
    private String title;
    private String content;
    private String amount;
    private String telephone;
    private boolean isNew;
    /**
     * A second reply list beside the one inside eventBazaarDetailsVO; either of the two may be
     * null.
     */
    private List<CommentModel> childCommentList;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBriefContent() {
        return briefContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSignUpTime() {
        return signUpTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isIsHot() {
        return isHot;
    }

    public long getActivityExpenditure() {
        return activityExpenditure;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPersonPhone() {
        return contactPersonPhone;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public int getParticipatedPeopleNumber() {
        return participatedPeopleNumber;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateUserImgUrl() {
        return createUserImgUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getEventNum() {
        return eventNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getClickNumber() {
        return clickNumber;
    }

    /**
     * Changes this instance only; this class sends the new value nowhere.
     */
    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    /**
     * The fields are named isAttention and isThumbsUp, which is why their accessors read
     * isIsAttention, setIsAttention and so on.
     */
    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(boolean isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public EventBazaarDetailsVOBean getEventBazaarDetailsVO() {
        return eventBazaarDetailsVO;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getTelephone() {
        return telephone;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public List<CommentModel> getChildCommentList() {
        return childCommentList;
    }

    /**
     * Details of an activity: text, images, labels, replies.
     */
    public static class EventBazaarDetailsVOBean implements Serializable {
        /**
         * Static nested, so it holds no reference to the outer bean and serializes on its own; a
         * non-static inner class would also pull the enclosing instance into serialization.
         */
        private String title;
        private String content;
        private String imgUrl;
        /**
         * A List here, whereas the add form's MoodBeanOv holds labels as a String array.
         */
        private List<String> eventLabelNameList;
        private int browseNumber;
        private boolean isSignUp;
        /**
         * Separate from the outer bean's childCommentList; the two lists are not linked.
         */
        private List<CommentModel> childCommentList;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<String> getEventLabelNameList() {
            return eventLabelNameList;
        }

        public int getBrowseNumber() {
            return browseNumber;
        }

        public boolean isIsSignUp() {
            return isSignUp;
        }

        public List<CommentModel> getChildCommentList() {
            return childCommentList;
        }
    }

}
