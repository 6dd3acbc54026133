/*
 * Describes one service category and the services listed under it, in the shape returned by
 * ServiceCategoryApi as a list per community. The outer object holds the category's naming,
 * ordering, link and image fields. Its nested LifeServiceListBean entries repeat the id, community
 * and timestamp fields, and each entry also records its category id. Both classes are plain
 * serializable beans with no checks, so string fields stay null and numeric fields stay 0 until
 * they are set.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;
import java.util.List;

public class MainLifeServiceModel implements Serializable {

    /**
     * Creation and modification times are kept as the raw strings received and are never parsed
     * here.
     */
    private String gmtCreate;
    private String gmtModified;
    private long id;
    private long communityId;
    private String name;
    private String ename;
    private String slogan;
    /**
     * Ordering key kept as given; nothing in this class sorts by it.
     */
    private int sort;
    private String link;
    private String icon;
    private String image;
    private String backgroundColor;
    private String topIcon;
    /**
     * Null until setLifeServiceList is called, so callers must handle a null list as well as an
     * empty one.
     */
    private List<LifeServiceListBean> lifeServiceList;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public long getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getSort() {
        return sort;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTopIcon() {
        return topIcon;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it also change this
     * model.
     */
    public List<LifeServiceListBean> getLifeServiceList() {
        return lifeServiceList;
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

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTopIcon(String topIcon) {
        this.topIcon = topIcon;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through this model.
     */
    public void setLifeServiceList(List<LifeServiceListBean> lifeServiceList) {
        this.lifeServiceList = lifeServiceList;
    }

    /**
     * One service inside a category; serviceCategoryId is an int while id and communityId are
     * longs.
     */
    public static class LifeServiceListBean implements Serializable{

        private String gmtCreate;
        private String gmtModified;
        private long id;
        private long communityId;
        private String name;
        private int serviceCategoryId;
        /**
         * Ordering key among sibling services, kept as given and not applied here.
         */
        private int sort;

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public long getId() {
            return id;
        }

        public long getCommunityId() {
            return communityId;
        }

        public String getName() {
            return name;
        }

        public int getServiceCategoryId() {
            return serviceCategoryId;
        }

        public int getSort() {
            return sort;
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

        public void setCommunityId(long communityId) {
            this.communityId = communityId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServiceCategoryId(int serviceCategoryId) {
            this.serviceCategoryId = serviceCategoryId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
