package com.veldedor.ailinli.vehicle_manage.model;

/**
 * A parking space of the user with its expiry time.
 */
public class MyVehicleItemModel {
    private long id;
    private String address;
    private int bindingRelationship;
    private long expireTime;

    public long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getBindingRelationship() {
        return bindingRelationship;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
