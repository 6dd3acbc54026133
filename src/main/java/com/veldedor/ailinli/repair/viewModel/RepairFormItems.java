/*
 * Builds the row lists for the property-repair screens and holds the fixed option lists used by
 * selection dialogs. Each build method creates a fresh list of PropertyRepairActivityModel rows,
 * configures every row through setters (item type, icons, title, colours, spacing, value text,
 * image grid) and returns it; the order of the add calls is the order of the returned list. The
 * summary and detail builders take a flag that switches rows between an editable form and a
 * read-only form filled from a RepairDetailsModel, and only the read-only form appends a process
 * heading and three notice rows. The static initializer fills the option lists once, and the
 * getters hand them out by reference.
 */
package com.veldedor.ailinli.repair.viewModel;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so there is no per-instance state: all callers share the same option
 * lists and the same items field.
 */
public class RepairFormItems {

    /**
     * Every build method assigns a new list here before filling it, so the field holds only the
     * latest result. A list returned by an earlier call keeps its rows, because it is a different
     * object.
     */
    private static ArrayList<PropertyRepairActivityModel> items;
    //取材途径
    public static ArrayList<DialogGridInfo> photoOptions = new ArrayList<>();
    //维修类型
    public static ArrayList<DialogGridInfo> repairCategoryOptions;
    //性别
    public static ArrayList<DialogGridInfo> genderOptions;
    //与业主的关系
    public static ArrayList<DialogGridInfo> relationOptions;

    static {
        // photoOptions is created by its field initializer, which runs before this block because
        // it appears earlier in the class. The other three lists are created inside the block
        // before their first add. Each option is a DialogGridInfo with only a title set, and list
        // position follows add order, so the album option is index 0 and the camera option is
        // index 1.
        DialogGridInfo albumInfo = new DialogGridInfo();
        albumInfo.setTitle("相册选择");
        photoOptions.add(albumInfo);
        DialogGridInfo cameraInfo = new DialogGridInfo();
        cameraInfo.setTitle("拍摄照片");
        photoOptions.add(cameraInfo);

        // Five categories are added in order, at indices 0 to 4: home, community, hygiene,
        // greening and safety.
        repairCategoryOptions = new ArrayList<>();
        DialogGridInfo homeRepairInfo = new DialogGridInfo();
        homeRepairInfo.setTitle("居家报修");
        repairCategoryOptions.add(homeRepairInfo);
        DialogGridInfo communityRepairInfo = new DialogGridInfo();
        communityRepairInfo.setTitle("小区报修");
        repairCategoryOptions.add(communityRepairInfo);
        DialogGridInfo hygieneInfo = new DialogGridInfo();
        hygieneInfo.setTitle("小区卫生");
        repairCategoryOptions.add(hygieneInfo);
        DialogGridInfo greeningInfo = new DialogGridInfo();
        greeningInfo.setTitle("小区绿化");
        repairCategoryOptions.add(greeningInfo);
        DialogGridInfo safetyInfo = new DialogGridInfo();
        safetyInfo.setTitle("小区安全");
        repairCategoryOptions.add(safetyInfo);

        genderOptions = new ArrayList<>();
        DialogGridInfo maleInfo = new DialogGridInfo();
        maleInfo.setTitle("男");
        genderOptions.add(maleInfo);
        DialogGridInfo femaleInfo = new DialogGridInfo();
        femaleInfo.setTitle("女");
        genderOptions.add(femaleInfo);

        // Six relation options, with the catch-all entry added last at index 5.
        relationOptions = new ArrayList<>();
        DialogGridInfo spouseInfo = new DialogGridInfo();
        spouseInfo.setTitle("配偶");
        relationOptions.add(spouseInfo);
        DialogGridInfo childrenInfo = new DialogGridInfo();
        childrenInfo.setTitle("子女");
        relationOptions.add(childrenInfo);
        DialogGridInfo parentsInfo = new DialogGridInfo();
        parentsInfo.setTitle("父母");
        relationOptions.add(parentsInfo);
        DialogGridInfo grandparentsInfo = new DialogGridInfo();
        grandparentsInfo.setTitle("(外)祖父母");
        relationOptions.add(grandparentsInfo);
        DialogGridInfo grandchildrenInfo = new DialogGridInfo();
        grandchildrenInfo.setTitle("(外)孙子女");
        relationOptions.add(grandchildrenInfo);
        DialogGridInfo otherInfo = new DialogGridInfo();
        otherInfo.setTitle("其他");
        relationOptions.add(otherInfo);
    }


    /**
     * Four rows for a blank new request: a selector row, a type row carrying prompt text, an
     * editable description with empty content, and an image row with an empty grid. Unlike
     * buildRepairSummaryItems(true), it never turns spacing on for any row, and the type row gets
     * a shorter title.
     */
    public static ArrayList<PropertyRepairActivityModel> buildNewRepairItems() {


        items = new ArrayList<>();

        PropertyRepairActivityModel item0 = new PropertyRepairActivityModel();
        item0.setItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT);
        item0.setTitleImg(true);
        item0.setResTitleImg(R.mipmap.wuyebaoxiu_fangzhu);
        item0.setGoImg(true);
        item0.setResGoImg(R.mipmap.go);
        item0.setTitle("请选择");
        item0.setTitleColor("#FF6D7278");
        items.add(item0);

        PropertyRepairActivityModel item01 = new PropertyRepairActivityModel();
        item01.setItemType(PropertyRepairActivityModel.LIN);
        item01.setTitleImg(true);
        item01.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
        item01.setGoImg(true);
        item01.setResGoImg(R.mipmap.go);
        // setTv(true) is the boolean overload and setTv("请选择") is the String overload, so the row
        // stores both a flag and the prompt text. setTvHint is also set to true for that text.
        item01.setTv(true);
        item01.setTitle("类型");
        item01.setTitleColor("#FF6D7278");
        item01.setTvHint(true);
        item01.setTv("请选择");
        item01.setTvColor("#FF6D7278");
        items.add(item01);

        PropertyRepairActivityModel item1 = new PropertyRepairActivityModel();
        item1.setItemType(PropertyRepairActivityModel.EDIT);
        // Content starts as an empty string rather than being left unset.
        item1.setItemContent("");
        item1.setTitleImg(true);
        item1.setResTitleImg(R.mipmap.wuyebaoxiu_baoxiumaoshu);
        item1.setGoImg(false);
        item1.setTitle("内容描述");
        item1.setTitleColor("#FF6D7278");
        items.add(item1);

        PropertyRepairActivityModel item2 = new PropertyRepairActivityModel();
        item2.setItemType(PropertyRepairActivityModel.IMG);
        item2.setTitleImg(true);
        item2.setSpacing(false);
        item2.setResTitleImg(R.mipmap.zhaopian);
        item2.setGoImg(false);
        item2.setTitleColor("#FF6D7278");

        // A fresh, empty grid list is created on each call, so rows from different calls never
        // share a grid.
        ArrayList<String> grids = new ArrayList<>();

        item2.setTitle("上传图片");
        item2.setTitleView(false);
        item2.setTitleImg(true);
        item2.setGrids(grids);
        items.add(item2);
        // Returns the same list object that is now stored in items.
        return items;
    }

    /**
     * Returns the shared static list itself, so any change a caller makes to it is seen by every
     * later caller.
     */
    public static ArrayList<DialogGridInfo> getPhotoOptions() {
        return photoOptions;
    }

    /**
     * Two rows for the handling-result view: an EDIT row preset with the result message and an IMG
     * row with an empty grid, both with spacing on.
     */
    public static ArrayList<PropertyRepairActivityModel> buildResultItems() {

        items = new ArrayList<>();

        PropertyRepairActivityModel item1 = new PropertyRepairActivityModel();
        item1.setItemType(PropertyRepairActivityModel.EDIT);
        // Preset with the result text, where the other EDIT rows start from an empty string.
        item1.setItemContent("您提交的问题我们已解决！感谢您的支持！");
        item1.setTitleImg(true);
        item1.setSpacing(true);
        item1.setResTitleImg(R.mipmap.wuyebaoxiu_baoxiumaoshu);
        item1.setGoImg(false);
        item1.setTitle("处理结果");
        item1.setTitleColor("#FF6D7278");
        items.add(item1);

        PropertyRepairActivityModel item2 = new PropertyRepairActivityModel();
        item2.setItemType(PropertyRepairActivityModel.IMG);
        item2.setTitleImg(true);
        item2.setSpacing(true);
        item2.setResTitleImg(R.mipmap.zhaopian);
        item2.setGoImg(false);
        item2.setTitleColor("#FF6D7278");

        ArrayList<String> grids = new ArrayList<>();

        item2.setTitle("上传图片");
        item2.setTitleView(false);
        item2.setTitleImg(true);
        item2.setGrids(grids);
        items.add(item2);
        return items;
    }


    /**
     * 报修概述数据初始化
     *
     * @param isHomeRepair 为true时生成可编辑的新建报修布局，否则展示报修详情
     * @param model        报修详情，isHomeRepair为true时不使用
     */
    public static ArrayList<PropertyRepairActivityModel> buildRepairSummaryItems(boolean isHomeRepair, @Nullable RepairDetailsModel model) {

        // Returns four rows when isHomeRepair is true. When it is false, it returns seven: the
        // same four in read-only form, plus a heading and three notice rows. model must be
        // non-null when isHomeRepair is false, because its getters are called without a check;
        // when isHomeRepair is true, model is never read.
        items = new ArrayList<>();

        PropertyRepairActivityModel item0 = new PropertyRepairActivityModel();
        item0.setItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT);
        item0.setSpacing(true);
        item0.setResTitleImg(R.mipmap.wuyebaoxiu_fangzhu);
        // The go-image flag follows isHomeRepair, while the go-image resource is set in both
        // forms.
        item0.setGoImg(isHomeRepair);
        item0.setResGoImg(R.mipmap.go);
        if (isHomeRepair) {
            item0.setTitle("请选择");
            item0.setTitleView(false);
            item0.setTitleImg(true);
        } else {
            // Example: house info "H", user name "U" and phone "P" give the two-line title "H\nU ,
            // P". Through string concatenation, a getter that returns null puts the text "null"
            // into the title.
            item0.setTitle(model.getHouseInfo() + "\n" + model.getUserName() + " , " + model.getPhone());
            item0.setTitleView(true);
            item0.setTitleImg(false);
        }
        item0.setTitleColor("#FF6D7278");
        items.add(item0);

        PropertyRepairActivityModel item01 = new PropertyRepairActivityModel();
        item01.setItemType(PropertyRepairActivityModel.LIN);
        item01.setTitleImg(true);
        item01.setSpacing(true);
        item01.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
        item01.setGoImg(isHomeRepair);
        item01.setResGoImg(R.mipmap.go);
        // Only the boolean flag follows isHomeRepair; the prompt text set after the branch is
        // stored in both forms.
        item01.setTv(isHomeRepair);
        if (isHomeRepair) {
            item01.setTitle("报修类型");
            item01.setTitleView(false);
            item01.setTitleImg(true);
        } else {
            item01.setTitle(model.getRepairType());
            item01.setTitleView(true);
            item01.setTitleImg(false);
        }
        item01.setTitleColor("#FF6D7278");
        // Set after the branch, so the read-only type row also carries this prompt text and hint
        // flag.
        item01.setTv("请选择");
        item01.setTvHint(true);
        item01.setTvColor("#FF6D7278");
        items.add(item01);


        PropertyRepairActivityModel item1 = new PropertyRepairActivityModel();
        item1.setItemType(PropertyRepairActivityModel.EDIT);
        item1.setItemContent("");
        item1.setTitleImg(true);
        item1.setSpacing(true);
        item1.setResTitleImg(R.mipmap.wuyebaoxiu_baoxiumaoshu);
        item1.setGoImg(false);
        // In the editable form the flag is true and no text is set here. In the read-only form the
        // flag stays false, and the String overload below stores the description.
        item1.setTv(isHomeRepair);

        if (!isHomeRepair) {
            item1.setTv(model.getDescription());
            item1.setTitleView(true);
            item1.setTitleImg(false);
        }
        // The title is the same in both forms, so it is set after the branch.
        item1.setTitle("报修描述");
        item1.setTitleColor("#FF6D7278");
        items.add(item1);

        PropertyRepairActivityModel item2 = new PropertyRepairActivityModel();
        item2.setItemType(PropertyRepairActivityModel.IMG);
        item2.setTitleImg(true);
        item2.setSpacing(true);
        item2.setResTitleImg(R.mipmap.zhaopian);
        item2.setGoImg(false);
        item2.setTitleColor("#FF6D7278");

        ArrayList<String> grids = new ArrayList<>();

        // In the read-only form, each URL from the model is copied into the grid in its original
        // order; the editable form leaves the grid empty.
        if (!isHomeRepair) {
            item2.setTitle("图片信息");
            List<String> urls = model.getUrls();
            // The null test lets a model without URLs yield an empty grid; an empty list also
            // skips the loop and gives an empty grid.
            if (urls != null && urls.size() > 0) {
                for (String url : urls) {
                    grids.add(url);
                }
            }
            item2.setTitleView(true);
            item2.setTitleImg(false);
        } else {
            item2.setTitle("上传图片");
            item2.setTitleView(false);
            item2.setTitleImg(true);
        }
        item2.setGrids(grids);
        items.add(item2);


        // Added only in the read-only form: a LIN heading row with no bottom line, no go image and
        // the value flag off, then three DETAILS notice rows that share the same title, time
        // string and text.
        if (!isHomeRepair) {

            PropertyRepairActivityModel item3 = new PropertyRepairActivityModel();
            item3.setItemType(PropertyRepairActivityModel.LIN);
            item3.setTitleImg(true);
            item3.setTitleView(true);
            // The later call wins, so the heading ends with the title-image flag false and the
            // title-view flag true.
            item3.setTitleImg(false);
            item3.setSpacing(true);
            item3.setBottomLine(false);
            item3.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
            item3.setGoImg(false);
            item3.setTv(false);
            item3.setTitle("受理过程");
            item3.setTitleColor("#FF6D7278");
            items.add(item3);

            PropertyRepairActivityModel item4 = new PropertyRepairActivityModel();
            item4.setItemType(PropertyRepairActivityModel.DETAILS);
            // The three notice rows differ only in their top and bottom flags. The first has top
            // false and bottom true, the middle one has both true, and the last has top true and
            // bottom false, so the two ends of the run are marked.
            item4.setTop(false);
            item4.setSpacing(false);
            item4.setBottom(true);
            item4.setTitle("受理通知");
            item4.setTime("111111111111111");
            item4.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item4.setTv(true);
            items.add(item4);

            PropertyRepairActivityModel item5 = new PropertyRepairActivityModel();
            item5.setItemType(PropertyRepairActivityModel.DETAILS);
            item5.setTop(true);
            item5.setSpacing(false);
            item5.setBottom(true);
            item5.setTitle("受理通知");
            item5.setTime("111111111111111");
            item5.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item5.setTv(true);
            items.add(item5);

            PropertyRepairActivityModel item6 = new PropertyRepairActivityModel();
            item6.setItemType(PropertyRepairActivityModel.DETAILS);
            item6.setTop(true);
            item6.setSpacing(false);
            item6.setBottom(false);
            item6.setTitle("受理通知");
            item6.setTime("111111111111111");
            item6.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item6.setTv(true);
            items.add(item6);
        }
        // Returns the list now stored in items: four rows in the editable form, seven in the
        // read-only form.
        return items;
    }


    /**
     * 获取维修类型数据
     */
    public static ArrayList<DialogGridInfo> getRepairCategoryOptions() {
        // Returns the shared list by reference, like the other option getters.
        return repairCategoryOptions;
    }

    /**
     * 获取性别选项
     */
    public static ArrayList<DialogGridInfo> getGenderOptions() {
        return genderOptions;
    }

    public static ArrayList<DialogGridInfo> getRelationOptions() {
        return relationOptions;
    }


    /**
     * Follows the same pattern as buildRepairSummaryItems, with two changes: the first row is a
     * fixed EDIT2 room row, and a PAI row for the assigned worker comes after the type row. It
     * returns five rows in the editable form and nine in the read-only form. model must be
     * non-null when isHomeRepair is false.
     */
    public static ArrayList<PropertyRepairActivityModel> buildRepairDetailItems(boolean isHomeRepair, @Nullable RepairDetailsModel model) {

        items = new ArrayList<>();

        // This row is set up the same way for both values of isHomeRepair and never reads model.
        PropertyRepairActivityModel item00 = new PropertyRepairActivityModel();
        item00.setItemType(PropertyRepairActivityModel.EDIT2);
        item00.setSpacing(true);
        item00.setResTitleImg(R.mipmap.wuyebaoxiu_fangzhu);
        item00.setGoImg(false);
        item00.setResGoImg(R.mipmap.go);
        item00.setTitleImg(true);
        item00.setTitle("报修房间");
        item00.setTitleColor("#FF6D7278");
        items.add(item00);

        // Built the same way as the type row in buildRepairSummaryItems; in the read-only form its
        // title is model.getRepairType().
        PropertyRepairActivityModel item0 = new PropertyRepairActivityModel();
        item0.setItemType(PropertyRepairActivityModel.LIN);
        item0.setTitleImg(true);
        item0.setSpacing(true);
        item0.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
        item0.setGoImg(isHomeRepair);
        item0.setResGoImg(R.mipmap.go);
        item0.setTv(isHomeRepair);
        if (isHomeRepair) {
            item0.setTitle("报修类型");
            item0.setTitleView(false);
            item0.setTitleImg(true);
        } else {
            item0.setTitle(model.getRepairType());
            item0.setTitleView(true);
            item0.setTitleImg(false);
        }
        item0.setTitleColor("#FF6D7278");
        item0.setTv("请选择");
        item0.setTvHint(true);
        item0.setTvColor("#FF6D7278");
        items.add(item0);

        PropertyRepairActivityModel item1 = new PropertyRepairActivityModel();
        // In the read-only form the title comes from model.getExecutor(). As in the type row, the
        // prompt text and hint flag are stored in both forms, and the type-row icon resource is
        // reused.
        item1.setItemType(PropertyRepairActivityModel.PAI);
        item1.setTitleImg(true);
        item1.setSpacing(true);
        item1.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
        item1.setGoImg(isHomeRepair);
        item1.setResGoImg(R.mipmap.go);
        item1.setTv(isHomeRepair);
        if (isHomeRepair) {
            item1.setTitle("派工人员");
            item1.setTitleView(false);
            item1.setTitleImg(true);
        } else {
            item1.setTitle(model.getExecutor());
            item1.setTitleView(true);
            item1.setTitleImg(false);
        }
        item1.setTitleColor("#FF6D7278");
        item1.setTv("请选择");
        item1.setTvHint(true);
        item1.setTvColor("#FF6D7278");
        items.add(item1);

        PropertyRepairActivityModel item2 = new PropertyRepairActivityModel();
        item2.setItemType(PropertyRepairActivityModel.EDIT);
        item2.setItemContent("");
        item2.setTitleImg(true);
        item2.setSpacing(true);
        item2.setResTitleImg(R.mipmap.wuyebaoxiu_baoxiumaoshu);
        item2.setGoImg(false);
        // Same handling as the summary description: in the editable form the flag is true and no
        // text is set; in the read-only form the flag is false and the description text is stored.
        item2.setTv(isHomeRepair);

        if (!isHomeRepair) {
            item2.setTv(model.getDescription());
            item2.setTitleView(true);
            item2.setTitleImg(false);
        }
        item2.setTitle("报修描述");
        item2.setTitleColor("#FF6D7278");
        items.add(item2);

        PropertyRepairActivityModel item3 = new PropertyRepairActivityModel();
        item3.setItemType(PropertyRepairActivityModel.IMG);
        item3.setTitleImg(true);
        item3.setSpacing(true);
        item3.setResTitleImg(R.mipmap.zhaopian);
        item3.setGoImg(false);
        item3.setTitleColor("#FF6D7278");

        ArrayList<String> grids = new ArrayList<>();

        // The URLs are copied the same way as in the summary builder; a null or empty URL list
        // yields an empty grid.
        if (!isHomeRepair) {
            item3.setTitle("图片信息");
            List<String> urls = model.getUrls();
            if (urls != null && urls.size() > 0) {
                for (String url : urls) {
                    grids.add(url);
                }
            }
            item3.setTitleView(true);
            item3.setTitleImg(false);
        } else {
            item3.setTitle("上传图片");
            item3.setTitleView(false);
            item3.setTitleImg(true);
        }
        item3.setGrids(grids);
        items.add(item3);


        // Adds the heading and three notice rows, as in the summary builder; here the heading
        // lands at index 5 and the notices at indices 6 to 8.
        if (!isHomeRepair) {

            PropertyRepairActivityModel item4 = new PropertyRepairActivityModel();
            item4.setItemType(PropertyRepairActivityModel.LIN);
            item4.setTitleImg(true);
            item4.setTitleView(true);
            item4.setTitleImg(false);
            item4.setSpacing(true);
            item4.setBottomLine(false);
            item4.setResTitleImg(R.mipmap.wuyebaoxiu_baoziuleixing);
            item4.setGoImg(false);
            item4.setTv(false);
            item4.setTitle("受理过程");
            item4.setTitleColor("#FF6D7278");
            items.add(item4);

            // The top and bottom flags follow the same first, middle and last pattern as the
            // summary notice rows.
            PropertyRepairActivityModel item5 = new PropertyRepairActivityModel();
            item5.setItemType(PropertyRepairActivityModel.DETAILS);
            item5.setTop(false);
            item5.setSpacing(false);
            item5.setBottom(true);
            item5.setTitle("受理通知");
            item5.setTime("111111111111111");
            item5.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item5.setTv(true);
            items.add(item5);

            PropertyRepairActivityModel item6 = new PropertyRepairActivityModel();
            item6.setItemType(PropertyRepairActivityModel.DETAILS);
            item6.setTop(true);
            item6.setSpacing(false);
            item6.setBottom(true);
            item6.setTitle("受理通知");
            item6.setTime("111111111111111");
            item6.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item6.setTv(true);
            items.add(item6);

            PropertyRepairActivityModel item7 = new PropertyRepairActivityModel();
            item7.setItemType(PropertyRepairActivityModel.DETAILS);
            item7.setTop(true);
            item7.setSpacing(false);
            item7.setBottom(false);
            item7.setTitle("受理通知");
            item7.setTime("111111111111111");
            item7.setTv("尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！尊敬的业主，您好！您提交的问题我们已收到，我们会尽快指派员工为您处理，感谢您的理解！");
            item7.setTv(true);
            items.add(item7);
        }
        // Returns the list now stored in items: five rows in the editable form, nine in the
        // read-only form.
        return items;
    }

}
