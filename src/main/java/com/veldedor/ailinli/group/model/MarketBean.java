package com.veldedor.ailinli.group.model;

/**
 * A market item on its detail screen: id, service phone and comment count in msg.
 */
public class MarketBean {
    private long id;
    private String phone;
    private int msg;

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
