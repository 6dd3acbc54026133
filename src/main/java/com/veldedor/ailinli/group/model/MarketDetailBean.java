/*
 * One row of a multi-type list: the adapter calls getItemType, the MultiItemEntity method, and
 * each row fills only the payload its type needs, whether an activity model, a market model, an
 * image URL, a comment or share data.
 */
package com.veldedor.ailinli.group.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the activity detail list; itemType picks the layout.
 */
public class MarketDetailBean implements MultiItemEntity {
    /**
     * Defaults to 0 if setItemType is never called, so such a row is treated as type 0.
     */
    private int itemType;
    private MarketDetailActivityBean model;
    private MarketDetailActivityBean marketModel;
    private String imagUrl;
    private CommentModel commentListBean;
    private ShareBean shareBean;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MarketDetailActivityBean getModel() {
        return model;
    }

    public void setModel(MarketDetailActivityBean model) {
        this.model = model;
    }

    public MarketDetailActivityBean getMarketModel() {
        return marketModel;
    }

    public void setMarketModel(MarketDetailActivityBean marketModel) {
        this.marketModel = marketModel;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public CommentModel getCommentListBean() {
        return commentListBean;
    }

    public void setCommentListBean(CommentModel commentListBean) {
        this.commentListBean = commentListBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }
}
