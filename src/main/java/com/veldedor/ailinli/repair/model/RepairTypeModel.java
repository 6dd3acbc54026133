package com.veldedor.ailinli.repair.model;

/**
 * A repair type of the community.
 */
public class RepairTypeModel {
    private String name;

    public String getName() {
        return name;
    }
}
