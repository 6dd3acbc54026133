/*
 * Row model for a publish form shown in a multi-type list. itemType picks which kind of row it is
 * (edit field, title edit, image grid, line or hot). The other fields hold only the data that row
 * kind uses, such as hint text, image paths, title, body or spacing. Instances are Serializable,
 * so they can travel in intents or bundles.
 */
package com.veldedor.ailinli.group.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishModel implements Serializable,MultiItemEntity {
    /**
     * Item-type codes for itemType. The adapter reads them back through getItemType to choose a
     * row layout.
     */
    public static final int EDIT = 0;
    public static final int TITLE_EDIT = 1;
    public static final int IMG = 2;
    public static final int LIN = 3;
    public static final int HOT = 4;
    private int itemType;//类型
    private String editHint;//edit提示语
    private String tv;//底部tv值
    /**
     * Stays null until setGrids is called; nothing here creates an empty list.
     */
    private ArrayList<String> grids;//img集合

    private int linType;//横线


    private String title;//title编辑
    private String content;//文字编辑

    /**
     * Defaults to false, so rows get no extra spacing unless it is set.
     */
    private boolean isSpacing = false;//间距


    public int getLinType() {
        return linType;
    }

    public void setLinType(int linType) {
        this.linType = linType;
    }


    public boolean isSpacing() {
        return isSpacing;
    }

    public void setSpacing(boolean spacing) {
        isSpacing = spacing;
    }


    public ArrayList<String> getGrids() {
        return grids;
    }

    public void setGrids(ArrayList<String> grids) {
        this.grids = grids;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }


    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Required by MultiItemEntity. The multi-item adapter calls it per row, so it must return one
     * of the type constants above.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
