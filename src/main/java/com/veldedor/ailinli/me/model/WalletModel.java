package com.veldedor.ailinli.me.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of wallet records.
 */
public class WalletModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One wallet record; payType 0 is a payment, other values an income.
     */
    public static class ListBean implements Serializable {
        private int payType;
        private String tradeTypeStr;
        private String tradeAmount;
        private long tradeDate;

        public int getPayType() {
            return payType;
        }

        public String getTradeTypeStr() {
            return tradeTypeStr;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public long getTradeDate() {
            return tradeDate;
        }
    }

}
