/*
 * A read-only entry of the register list: who registered, their picture, building, unit and house
 * names, creation time and status. It has getters only, so its fields are filled by reflection
 * when a reply is deserialized.
 */
package com.veldedor.ailinli.registration.model;

/**
 * A registered owner in the register list.
 */
public class OwnerInfoItemModel {
    private String name;
    private String phone;
    private String pic;
    private String buildName;
    private String unitName;
    private String houseName;
    /**
     * The creation time is a raw long that getGmtCreate returns unchanged; any formatting is left
     * to the caller.
     */
    private long gmtCreate;
    private int status;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getHouseName() {
        return houseName;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getStatus() {
        return status;
    }
}
