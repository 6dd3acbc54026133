/*
 * Holds the six WeChat Pay fields of a renewal order's reply; ParkingLotPayModel carries one as
 * wechatPayTradeVO. There are no setters, so these values are only read here.
 */
package com.veldedor.ailinli.wxapi;

/**
 * WeChat Pay parameters for a PayReq.
 */
public class Wx_Model {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
