/*
 * List-item model for a multi-type RecyclerView adapter, built from generic slots. These are up to
 * five labels, six content strings, five doubles, several image strings and ints, a logo URL, and
 * hint, input type and length settings. getItemType returns the stored layout type, and the class
 * itself ties no slot to any type, so which slots matter depends on how each row reads them. It is
 * Serializable, and every member is a getter or setter with no other logic.
 */
package com.veldedor.ailinli.online_retailers.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 到家服务 使用 自己添加的数据
 */

public class LifeServiceModel implements MultiItemEntity, Serializable {

    /**
     * The type constants run from 0 through 12 without gaps. Since itemType defaults to 0, an item
     * whose type is never set reports LIFE_SERVICE_TITLE.
     */
    public static final int LIFE_SERVICE_TITLE = 0;
    public static final int LIFE_SERVICE_TV = 1;
    public static final int LIFE_SERVICE_EDIT = 2;
    public static final int LIFE_SERVICE_CONTENT = 3;
    public static final int LIFE_SERVICE_BUTTON = 4;
    public static final int LIFE_SERVICE_TOP = 5;
    public static final int LIFE_SERVICE_LOGO = 6;
    public static final int LIFE_SERVICE_VCODE = 7;
    public static final int CONFIRM_ORDER_ADDRESS = 8;
    public static final int CONFIRM_TOP = 9;
    public static final int CONFIRM_ORDER_OTHER = 10;
    public static final int CONFIRM_MID = 11;
    public static final int CONFIRM_BOT = 12;

    /**
     * These reuse values 6 and 7, which equal LIFE_SERVICE_LOGO and LIFE_SERVICE_VCODE. An adapter
     * keyed on item type can therefore map 6 and 7 to only one layout each, not to both the logo
     * and the discount-top rows.
     */
    public static final int PERIPHERY_DISCOUNT_TOP = 6;
    public static final int PERIPHERY_DISCOUNT_DISCOUNT = 7;

    //布局类型
    private int itemType;
    //左抬头
    private String strTitle;
    //信息指向 需要几布局显示
    private int linType = 0;

    //抬头
    private String strTv1;
    /**
     * strTv2 through strTv5 continue the label slots begun by strTv1, and all five start null.
     */
    private String strTv2;
    private String strTv3;
    private String strTv4;
    private String strTv5;

    //左输入框 提示
    private String strHint;
    //输入框文字类型
    private int inputType = -1;
    //输入框最大位数
    private int maxLength = -1;
    //显示内容
    private String strContent1;
    /**
     * strContent is a separate field from strContent1, so getStrContent and getStrContent1 read
     * different values, giving six content slots in all.
     */
    private String strContent;//可编辑
    private String strContent2;//可编辑
    private String strContent3;//可编辑
    private String strContent4;
    private String strContent5;
    private String strTime;
    private String strImgRes;
    /**
     * intIngRes is a distinct field from intImgRes1 to intImgRes3, and it is reached only through
     * getIntIngRes and setIntIngRes.
     */
    private int intIngRes;

    /**
     * Defaults to false until setEdit(true) is called.
     */
    private boolean isEdit;


    /**
     * The numeric slots start at 0.0, so a row that never sets them reads zero rather than an
     * absent value.
     */
    private double doubleNum1;
    private double doubleNum2;
    private double doubleNum3;
    private double doubleNum4;
    private double doubleNum5;

    /**
     * There is no getUrl or setUrl; this field is read and written only through getLogoImg and
     * setLogoImg.
     */
    private String url;

    /**
     * Each numbered image slot has a String and an int counterpart. They default to null and 0 and
     * are set independently of each other.
     */
    private String strImgRes1, strImgRes2, strImgRes3;
    private int intImgRes1, intImgRes2, intImgRes3;

    //是否点击图片可以跳转
    private boolean isImgGo;

    /**
     * Starts false, and setImgGo is the only way to change it.
     */
    public boolean isImgGo() {
        return isImgGo;
    }

    public void setImgGo(boolean imgGo) {
        isImgGo = imgGo;
    }

    public String getStrImgRes1() {
        return strImgRes1;
    }

    public void setStrImgRes1(String strImgRes1) {
        this.strImgRes1 = strImgRes1;
    }

    public String getStrImgRes2() {
        return strImgRes2;
    }

    public void setStrImgRes2(String strImgRes2) {
        this.strImgRes2 = strImgRes2;
    }

    public String getStrImgRes3() {
        return strImgRes3;
    }

    public void setStrImgRes3(String strImgRes3) {
        this.strImgRes3 = strImgRes3;
    }

    public int getIntImgRes1() {
        return intImgRes1;
    }

    public void setIntImgRes1(int intImgRes1) {
        this.intImgRes1 = intImgRes1;
    }

    public int getIntImgRes2() {
        return intImgRes2;
    }

    public void setIntImgRes2(int intImgRes2) {
        this.intImgRes2 = intImgRes2;
    }

    public int getIntImgRes3() {
        return intImgRes3;
    }

    public void setIntImgRes3(int intImgRes3) {
        this.intImgRes3 = intImgRes3;
    }

    public double getDoubleNum1() {
        return doubleNum1;
    }

    public void setDoubleNum1(double doubleNum1) {
        this.doubleNum1 = doubleNum1;
    }

    public double getDoubleNum2() {
        return doubleNum2;
    }

    public void setDoubleNum2(double doubleNum2) {
        this.doubleNum2 = doubleNum2;
    }

    public double getDoubleNum3() {
        return doubleNum3;
    }

    public void setDoubleNum3(double doubleNum3) {
        this.doubleNum3 = doubleNum3;
    }

    public double getDoubleNum4() {
        return doubleNum4;
    }

    public void setDoubleNum4(double doubleNum4) {
        this.doubleNum4 = doubleNum4;
    }

    public double getDoubleNum5() {
        return doubleNum5;
    }

    public void setDoubleNum5(double doubleNum5) {
        this.doubleNum5 = doubleNum5;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getStrContent1() {
        return strContent1;
    }

    public void setStrContent1(String strContent1) {
        this.strContent1 = strContent1;
    }

    public String getStrContent2() {
        return strContent2;
    }

    public void setStrContent2(String strContent2) {
        this.strContent2 = strContent2;
    }

    public String getStrContent3() {
        return strContent3;
    }

    public void setStrContent3(String strContent3) {
        this.strContent3 = strContent3;
    }

    public String getStrContent4() {
        return strContent4;
    }

    public void setStrContent4(String strContent4) {
        this.strContent4 = strContent4;
    }

    public String getStrContent5() {
        return strContent5;
    }

    public void setStrContent5(String strContent5) {
        this.strContent5 = strContent5;
    }

    public String getStrTv1() {
        return strTv1;
    }

    public void setStrTv1(String strTv1) {
        this.strTv1 = strTv1;
    }

    public String getStrTv2() {
        return strTv2;
    }

    public void setStrTv2(String strTv2) {
        this.strTv2 = strTv2;
    }

    public String getStrTv3() {
        return strTv3;
    }

    public void setStrTv3(String strTv3) {
        this.strTv3 = strTv3;
    }

    public String getStrTv4() {
        return strTv4;
    }

    public void setStrTv4(String strTv4) {
        this.strTv4 = strTv4;
    }

    public String getStrTv5() {
        return strTv5;
    }

    public void setStrTv5(String strTv5) {
        this.strTv5 = strTv5;
    }

    public String getLogoImg() {
        return url;
    }

    public void setLogoImg(String url) {
        this.url = url;
    }

    public int getIntIngRes() {
        return intIngRes;
    }

    public void setIntIngRes(int intIngRes) {
        this.intIngRes = intIngRes;
    }

    public String getStrImgRes() {
        return strImgRes;
    }

    public void setStrImgRes(String strImgRes) {
        this.strImgRes = strImgRes;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    /**
     * maxLength and inputType start at -1 rather than 0, so code that reads them before any setter
     * runs gets -1.
     */
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getStrHint() {
        return strHint;
    }

    public void setStrHint(String strHint) {
        this.strHint = strHint;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    /**
     * Returns the stored type unchecked, since any int can be set, including values outside 0 to
     * 12.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Starts at 0 and, like the other slots, is only stored and returned here.
     */
    public int getLinType() {
        return linType;
    }

    public void setLinType(int linType) {
        this.linType = linType;
    }
}
