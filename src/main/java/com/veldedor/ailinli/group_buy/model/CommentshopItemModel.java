/*
 * Holds the state of one merchandise entry on a comment form: product identity and picture, the
 * typed text, a rating level and a list of picture paths. It also keeps the grid adapter and click
 * listener that the entry's image grid uses. Because these are stored with the data, each entry
 * carries its own grid wiring.
 */
package com.veldedor.ailinli.group_buy.model;

import android.widget.AdapterView;

import com.veldedor.ailinli.adapter2.PublishImageAdapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * level is a primitive int, so an entry whose level was never set reads as 0. grid, the adapter
 * and the listener are null until set, so check them before use.
 */
public class CommentshopItemModel implements Serializable{
    /**
     * 商品id
     */
    private String merchandiseId;
    /**
     * 商品图片url
     */
    private String imgUrl;
    /**
     * 商品名称
     */
    private String merchandiseName;
    /**
     * 评论内容
     */
    private String content;

    /**评价等级*/
    private int level;
    /**图片地址*/
    private ArrayList<String> grid;
    /**
     * Set and read back unchanged; nothing here links this adapter to the grid list, so keeping
     * the two in step is up to the caller.
     */
    private PublishImageAdapter imgGridAdapter;

    public String getContent() {
        return content;
    }

    public ArrayList<String> getGrid() {
        return grid;
    }

    public PublishImageAdapter getImgGridAdapter() {
        return imgGridAdapter;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public int getLevel() {
        return level;
    }

    public String getMerchandiseId() {
        return merchandiseId;
    }

    public String getMerchandiseName() {
        return merchandiseName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrid(ArrayList<String> grid) {
        this.grid = grid;
    }

    public void setImgGridAdapter(PublishImageAdapter imgGridAdapter) {
        this.imgGridAdapter = imgGridAdapter;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public void setMerchandiseName(String merchandiseName) {
        this.merchandiseName = merchandiseName;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields regardless of where they
     * appear in the class.
     */
    private AdapterView.OnItemClickListener itemClickListener;
}
