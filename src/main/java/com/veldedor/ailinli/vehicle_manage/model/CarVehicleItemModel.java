/*
 * Holds one row of the user's car list as read from the server, plus the row kind a multi-type
 * list adapter asks for through getItemType. Only itemType has a setter, so a list can turn an
 * instance into its add row or a car row. Being Serializable lets a car travel in an Intent extra.
 */
package com.veldedor.ailinli.vehicle_manage.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A car of the user. status "1", "2" or "3" is the review state; itemType 0 or 2 is a car
 * (2 added by the house master), 1 the "add" row.
 */
public class CarVehicleItemModel implements MultiItemEntity, Serializable {
    private int itemType;
    private long id;
    private String carCard;
    private String carOwnerName;
    private String carType;
    private String vehicleIdentificationCode;
    private String useNature;
    /**
     * status is a string, so compare it with equals against "1", "2" or "3", not as a number.
     */
    private String status;
    private String denialReason;
    private boolean masterAdd;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public String getCarCard() {
        return carCard;
    }

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public String getCarType() {
        return carType;
    }

    public String getVehicleIdentificationCode() {
        return vehicleIdentificationCode;
    }

    public String getUseNature() {
        return useNature;
    }

    public String getStatus() {
        return status;
    }

    public String getDenialReason() {
        return denialReason;
    }

    public boolean isMasterAdd() {
        return masterAdd;
    }
}
