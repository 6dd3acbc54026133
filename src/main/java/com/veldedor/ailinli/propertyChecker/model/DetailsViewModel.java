/*
 * Carries one detail row as a mutable bean: every field has a getter and a setter, and no method
 * holds logic. What each text, colour or flag means is left to the code that builds and binds the
 * rows. getItemType, required by MultiItemEntity, lets a multi-type adapter choose the layout.
 * Serializable lets rows travel in an Intent or Bundle, but that succeeds only if the list in
 * datas and its elements are serializable.
 */
package com.veldedor.ailinli.propertyChecker.model;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One row of the review, repair and complaint detail lists: itemType picks the layout, the
 * texts, colours and images fill it, datas holds its image list (URLs or nested rows), extra
 * and contentMap carry extra fields, the handler fields the assigned staff member.
 */
public class DetailsViewModel implements MultiItemEntity, Serializable {
    /**
     * 0 until setItemType is called, so an unset row takes the type-0 layout.
     */
    private int itemType;
    /**
     * type and state are ints separate from itemType, and they also start at 0.
     */
    private int type;
    private int state;
    /**
     * The four layout flags start false, so each stays off until its setter is called.
     */
    private boolean spacing;
    private boolean view;
    private boolean top;
    private boolean bottom;
    private String title;
    /**
     * Colours are stored as text; turning them into colour values is left to the binding code, so
     * a malformed one fails there.
     */
    private String titleColour;
    /**
     * Only tv1 has a matching colour field; tv2 to tv4 do not.
     */
    private String tv1;
    private String tv1Colour;
    private String tv2;
    private String tv3;
    private String tv4;
    /**
     * content1 and content2 have colour fields; content3 and content4 do not.
     */
    private String content1;
    private String content1Colour;
    private String content2;
    private String content2Colour;
    private String content3;
    private String content4;
    private String strRes;
    /**
     * Defaults to 0, which MyAdapter reads as unset, so strRes supplies the picture unless a
     * non-zero resource id is set.
     */
    private int intRes;
    /**
     * The wildcard lets datas hold URL strings or nested DetailsViewModel rows, both of which
     * MyAdapter can show.
     */
    private List<?> datas;
    /**
     * LinkedHashMap iterates in insertion order: keys put as A then B come back as A, B.
     */
    private LinkedHashMap<String, String> contentMap;
    /**
     * A fastjson JSONObject, which is itself Serializable.
     */
    private JSONObject extra;
    /**
     * The three handler fields start null until their setters are called.
     */
    private String handlerId;
    private String handlerName;
    private String handlerDes;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSpacing() {
        return spacing;
    }

    public void setSpacing(boolean spacing) {
        this.spacing = spacing;
    }

    public boolean isView() {
        return view;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColour() {
        return titleColour;
    }

    public void setTitleColour(String titleColour) {
        this.titleColour = titleColour;
    }

    public String getTv1() {
        return tv1;
    }

    public void setTv1(String tv1) {
        this.tv1 = tv1;
    }

    public String getTv1Colour() {
        return tv1Colour;
    }

    public void setTv1Colour(String tv1Colour) {
        this.tv1Colour = tv1Colour;
    }

    public String getTv2() {
        return tv2;
    }

    public void setTv2(String tv2) {
        this.tv2 = tv2;
    }

    public String getTv3() {
        return tv3;
    }

    public void setTv3(String tv3) {
        this.tv3 = tv3;
    }

    public String getTv4() {
        return tv4;
    }

    public void setTv4(String tv4) {
        this.tv4 = tv4;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent1Colour() {
        return content1Colour;
    }

    public void setContent1Colour(String content1Colour) {
        this.content1Colour = content1Colour;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent2Colour() {
        return content2Colour;
    }

    public void setContent2Colour(String content2Colour) {
        this.content2Colour = content2Colour;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public String getStrRes() {
        return strRes;
    }

    public void setStrRes(String strRes) {
        this.strRes = strRes;
    }

    public int getIntRes() {
        return intRes;
    }

    public void setIntRes(int intRes) {
        this.intRes = intRes;
    }

    public List<?> getDatas() {
        return datas;
    }

    public void setDatas(List<?> datas) {
        // Stores the caller's list itself, so later changes to that list show through getDatas.
        this.datas = datas;
    }

    public LinkedHashMap<String, String> getContentMap() {
        return contentMap;
    }

    public void setContentMap(LinkedHashMap<String, String> contentMap) {
        // Keeps the given map, not a copy, so its order and later edits carry over.
        this.contentMap = contentMap;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        // Keeps the same JSONObject, so edits made through getExtra change this row.
        this.extra = extra;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHandlerDes() {
        return handlerDes;
    }

    public void setHandlerDes(String handlerDes) {
        this.handlerDes = handlerDes;
    }
}
