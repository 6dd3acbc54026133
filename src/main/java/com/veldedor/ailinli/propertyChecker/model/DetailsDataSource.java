/*
 * Builds a fixed list of three sample detail rows for a details screen: an authentication header
 * with item type 0, an attachment row with item type 1 holding three image entries, and an
 * owner-information row with item type 2. The values are hard-coded, so the result never depends
 * on input.
 */
package com.veldedor.ailinli.propertyChecker.model;

import com.veldedor.ailinli.R;

import java.util.ArrayList;
import java.util.List;

public class DetailsDataSource {

    private static List<DetailsViewModel> details;
 /**
  * Each call replaces the static field with a new list, so a list returned earlier is not altered
  * by a later call.
  */
 public static List<DetailsViewModel> buildDetails() {
     details = new ArrayList<>();

     //        设置业主认证
        DetailsViewModel title1 = new DetailsViewModel();
        title1.setItemType(0);
        title1.setSpacing(true);
        title1.setView(true);
        title1.setTitle("业主认证");
        title1.setTv1("张三");
        title1.setContent1("【住址】示例花园1幢1单元101室");
        title1.setTv2("2019/01/02");
        title1.setIntRes(R.mipmap.about);
        title1.setState(2);
        title1.setType(2);
     //        设置附件材料
        DetailsViewModel intRes = new DetailsViewModel();
        intRes.setItemType(1);
        intRes.setSpacing(false);
        intRes.setView(false);
        intRes.setTitle("附件材料");
        // Each nested entry sets only its image resource; its other fields stay at their defaults.
        ArrayList<DetailsViewModel> bitmaps = new ArrayList<>();
        DetailsViewModel intRes1 = new DetailsViewModel();
        intRes1.setIntRes(R.mipmap.zhifubao);
        DetailsViewModel intRes2 = new DetailsViewModel();
        intRes2.setIntRes(R.mipmap.zhifubao);
        DetailsViewModel intRes3 = new DetailsViewModel();
        intRes3.setIntRes(R.mipmap.zhifubao);
        bitmaps.add(intRes1);
        bitmaps.add(intRes3);
        bitmaps.add(intRes2);
        intRes.setDatas(bitmaps);
     //        设置业主信息

        DetailsViewModel item = new DetailsViewModel();
        item.setItemType(2);
        item.setSpacing(true);
        item.setView(true);
        item.setTitle("业主信息");
        item.setTv1("姓名：");
        item.setContent1("李四");
        item.setTv2("手机号：");
        item.setContent2("1111111111111");
        item.setState(2);
        item.setType(1);
     //        添加到items
        details.add(title1);
        details.add(intRes);
        details.add(item);

     return details;
 }
}
