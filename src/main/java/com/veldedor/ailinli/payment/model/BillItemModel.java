package com.veldedor.ailinli.payment.model;

/**
 * Fee item row under a bill: name and price as text.
 */
public class BillItemModel extends SuperModel {
    private String title;
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
