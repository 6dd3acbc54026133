package com.veldedor.ailinli.myHouse.model;

import java.io.Serializable;

/**
 * A building, unit or house offered when choosing an address; type1 marks the chosen row and
 * address holds the path chosen so far.
 */
public class AddAddressModel implements Serializable {
    private String id;
    private String name;
    private String address;
    private boolean type1;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isType1() {
        return type1;
    }

    public void setType1(boolean type1) {
        this.type1 = type1;
    }
}
