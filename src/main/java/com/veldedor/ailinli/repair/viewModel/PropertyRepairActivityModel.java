/*
 * Holds the data for one row of a multi-type list. getItemType returns the itemType code, which a
 * BaseRecyclerViewAdapterHelper multi-item adapter reads through MultiItemEntity to choose the
 * row's layout. The constants LIN to PAI are the available codes, 0 through 7. The other fields
 * carry what a row may show, in three groups (title, middle text and right-hand image), plus
 * layout flags, an image-path list and a time string. Being Serializable, a whole row, its
 * ArrayList included, can be put into a Bundle or Intent extra.
 */
package com.veldedor.ailinli.repair.viewModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertyRepairActivityModel implements MultiItemEntity, Serializable
{
    /**
     * Each value must stay unique, since getItemType returns one of them to decide which layout a
     * row gets.
     */
    public static final int LIN = 0;//标题 分割 具体内容
    public static final int EDIT = 1;
    public static final int IMG = 2;
    public static final int LIN_NO_CONTEXT = 3;
    public static final int TEXT = 4;
    public static final int DETAILS = 5;
    public static final int EDIT2 = 6;
    public static final int PAI = 7;

    /**
     * The title image can be set either as this String or as an int resource id through
     * setResTitleImg. The two are stored separately and setting one never clears the other.
     */
    public String getStrResTitleImg() {
        return strResTitleImg;
    }

    public void setStrResTitleImg(String strResTitleImg) {
        this.strResTitleImg = strResTitleImg;
    }

    /**
     * Works like the title image pair: this String is kept apart from the int resGoImg.
     */
    public String getStrResGoImg() {
        return strResGoImg;
    }

    public void setStrResGoImg(String strResGoImg) {
        this.strResGoImg = strResGoImg;
    }

    private String strResTitleImg;
    private String strResGoImg;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private int pos;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Defaults to 0, which equals LIN, so a row whose type is never set is treated as a LIN row.
     */
    private int itemType;

    //标题
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public int getResTitleImg() {
        return resTitleImg;
    }

    public void setResTitleImg(int resTitleImg) {
        this.resTitleImg = resTitleImg;
    }

    private int resTitleImg;


    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    private String titleColor;

    private boolean isTitleImg = false;

    public boolean isTitleImg() {
        return isTitleImg;
    }

    public void setTitleImg(boolean titleImg) {
        isTitleImg = titleImg;
    }

    //中间
    private boolean isTitleView = false;

    public boolean isTitleView() {
        return isTitleView;
    }

    public void setTitleView(boolean titleView) {
        isTitleView = titleView;
    }

    public String getTv() {
        return tv;
    }

    /**
     * Overloaded with setTv(boolean) below. A String argument sets the text, while a boolean sets
     * the isTv flag.
     */
    public void setTv(String tv) {
        this.tv = tv;
    }

    private String tv;

    public String getTvColor() {
        return tvColor;
    }

    public void setTvColor(String tvColor) {
        this.tvColor = tvColor;
    }

    private String tvColor;

    public boolean isTv() {
        return isTv;
    }

    /**
     * Starts as true, unlike most other flags, so the middle text is on unless turned off.
     */
    private boolean isTv = true;


    public void setTv(boolean tv) {
        isTv = tv;
    }

    //右边
    private boolean isGoImg = false;

    public boolean isGoImg() {
        return isGoImg;
    }

    public void setGoImg(boolean goImg) {
        isGoImg = goImg;
    }

    public int getResGoImg() {
        return resGoImg;
    }

    public void setResGoImg(int resGoImg) {
        this.resGoImg = resGoImg;
    }

    private int resGoImg;


    private boolean isTvHint = false;

    public boolean isTvHint() {
        return isTvHint;
    }

    public void setTvHint(boolean tvHint) {
        isTvHint = tvHint;
    }

    /**
     * Starts as an empty string rather than null, so getItemContent returns a non-null value until
     * setItemContent(null) is called.
     */
    private String content = "";

    public String getItemContent() {
        return content;
    }

    public void setItemContent(String content) {
        this.content = content;
    }

    private boolean isSpacing = false;

    public boolean isSpacing() {
        return isSpacing;
    }

    public void setSpacing(boolean spacing) {
        isSpacing = spacing;
    }

    /**
     * Defaults to true, so each row has a bottom line unless setBottomLine(false) is called.
     */
    private boolean isBottomLine = true;

    public boolean isBottomLine() {
        return isBottomLine;
    }

    public void setBottomLine(boolean bottomLine) {
        isBottomLine = bottomLine;
    }

    private boolean isTop = false;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    private boolean isBottom = false;

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }


    /**
     * setGrids stores the given list itself and getGrids returns that same list, so changes made
     * through either reference are shared. It stays null until set.
     */
    private ArrayList<String> grids;

    public ArrayList<String> getGrids() {
        return grids;
    }

    public void setGrids(ArrayList<String> strings) {
        this.grids = strings;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stored as a plain String with no parsing, and null until setTime is called.
     */
    private String time;
}
