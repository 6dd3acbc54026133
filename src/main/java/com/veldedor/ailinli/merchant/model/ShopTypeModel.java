/*
 * Exposes a shop category's long id and name through getters only.
 */
package com.veldedor.ailinli.merchant.model;

/**
 * A shop category.
 */
public class ShopTypeModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
