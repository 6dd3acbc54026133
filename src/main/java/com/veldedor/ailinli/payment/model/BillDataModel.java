/*
 * Adds one settable text field, data, to the itemType that SuperModel supplies.
 */
package com.veldedor.ailinli.payment.model;

/**
 * Date row under a bill.
 */
public class BillDataModel extends SuperModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
