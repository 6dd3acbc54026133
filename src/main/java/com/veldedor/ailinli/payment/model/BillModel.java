package com.veldedor.ailinli.payment.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Bill row of the payment list; items holds its date and item rows while they are collapsed
 * (empty while they are shown).
 */
public class BillModel extends SuperModel {
    private String title;
    private String info;
    private BigDecimal price;
    private long orderId;
    private boolean select;
    private ArrayList<SuperModel> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<SuperModel> getItems() {
        return items;
    }
}
