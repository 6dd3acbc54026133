/*
 * Carries one paid parking bill for the bill list and its detail page. Every field is read-only
 * here, and Serializable lets a bill pass between screens in an Intent extra.
 */
package com.veldedor.ailinli.vehicle_manage.model;

import java.io.Serializable;

/**
 * A paid parking bill; billPrice is in cents.
 */
public class ParkingLotBillModel implements Serializable {
    private String carPayName;
    private long billPrice;
    private String unit;
    private int number;
    private long begainTime;
    private long endTime;
    private long gmtCreate;
    private String carCard;
    private String carportCode;

    public String getCarPayName() {
        return carPayName;
    }

    /**
     * In cents: 1500 means 15.00, so divide by 100 before showing it.
     */
    public long getBillPrice() {
        return billPrice;
    }

    public String getUnit() {
        return unit;
    }

    public int getNumber() {
        return number;
    }

    public long getBegainTime() {
        return begainTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getCarCard() {
        return carCard;
    }

    public String getCarportCode() {
        return carportCode;
    }
}
