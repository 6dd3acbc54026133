/*
 * Holds one community as read from the server and exposes every field through a getter. Only the
 * selection flag can be changed, so list code toggles it with setSelect while the server data
 * stays as received.
 */
package com.veldedor.ailinli.add_community.model;

import com.veldedor.ailinli.index.model.MainFragmentModle;

import java.util.List;

/**
 * A community (or an area of a city, which arrives in the same shape). select marks the row
 * chosen in a list and is not sent by the server.
 */
public class CommunityItem {
    /**
     * The id is a long while areaId is an int, so the two are not interchangeable when passed on.
     */
    private long id;
    private String name;
    private String province;
    private String city;
    private String area;
    private int areaId;
    private String address;
    private String introduction;
    private String serviceTelephone;
    private String propertyName;
    private String neighborhoodCommitteeName;
    private String neighborhoodCommitteePhone;
    private int newUser;
    /**
     * Reuses the banner type of the home page model, so the same banner views can show these rows.
     */
    private List<MainFragmentModle.BannerListVOBean> bannerList;
    /**
     * Starts false on every new instance, so a freshly read list has no row chosen until
     * setSelect(true) is called.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getNeighborhoodCommitteeName() {
        return neighborhoodCommitteeName;
    }

    public String getNeighborhoodCommitteePhone() {
        return neighborhoodCommitteePhone;
    }

    public int getNewUser() {
        return newUser;
    }

    public List<MainFragmentModle.BannerListVOBean> getBannerList() {
        return bannerList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
