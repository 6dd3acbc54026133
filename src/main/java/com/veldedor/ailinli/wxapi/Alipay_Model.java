package com.veldedor.ailinli.wxapi;

/**
 * Alipay order string to hand to the Alipay SDK.
 */
public class Alipay_Model {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
