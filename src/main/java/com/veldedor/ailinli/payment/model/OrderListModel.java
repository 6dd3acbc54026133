/*
 * Serializable holder for a list of ShowListBean entries plus an int flag. It is filled through
 * plain setters and read through getters, and it keeps the very list reference it was given.
 */
package com.veldedor.ailinli.payment.model;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable{

    /**
     * An int that stays 0 when never set.
     */
    private int onlyOffline;
    /**
     * Null until setShowList is called, so callers iterating it must check first.
     */
    private List<ShowListBean> showList;
    public int getOnlyOffline() {
        return onlyOffline;
    }
    public List<ShowListBean> getShowList() {
        return showList;
    }

    public void setOnlyOffline(int onlyOffline) {
        this.onlyOffline = onlyOffline;
    }

    public void setShowList(List<ShowListBean> showList) {
        this.showList = showList;
    }


}
