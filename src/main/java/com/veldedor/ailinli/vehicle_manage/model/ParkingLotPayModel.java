/*
 * Answer to a parking renewal order: the period it buys, the computed price, and the parameters
 * for both payment SDKs. alipayVO holds Alipay's order string and wechatPayTradeVO the fields of a
 * WeChat PayReq.
 */
package com.veldedor.ailinli.vehicle_manage.model;

import com.veldedor.ailinli.wxapi.Alipay_Model;
import com.veldedor.ailinli.wxapi.Wx_Model;

/**
 * A parking renewal order: period, price in cents and the payment parameters.
 */
public class ParkingLotPayModel {
    private long id;
    private long begainTime;
    private long endTime;
    private long computedPrice;
    private Alipay_Model alipayVO;
    private Wx_Model wechatPayTradeVO;

    public long getId() {
        return id;
    }

    public long getBegainTime() {
        return begainTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Cents, as in billPrice: 2000 is 20.00.
     */
    public long getComputedPrice() {
        return computedPrice;
    }

    public Alipay_Model getAlipayVO() {
        return alipayVO;
    }

    public Wx_Model getWechatPayTradeVO() {
        return wechatPayTradeVO;
    }
}
