/*
 * Builds a fixed, hard-coded list of three DetailsViewModel rows in the order header card,
 * attachment row and info card, with itemType 0, 1 and 2. The attachment row carries three
 * image-only entries nested through setDatas rather than as top-level rows. Each call rebuilds the
 * static list and returns it.
 */
package com.veldedor.ailinli.propertyChecker.model;

import com.veldedor.ailinli.R;

import java.util.ArrayList;
import java.util.List;

public class CreatViewModel {
    /**
     * Reassigned on every call, so a caller that kept an earlier result still holds the old list
     * object.
     */
    private static List<DetailsViewModel> viewDatas;
    public static List<DetailsViewModel> creatViewDatas(){

        // A fresh list per call keeps repeated calls from piling up duplicate rows.
        viewDatas = new ArrayList<>();
        DetailsViewModel detailsViewModel = new DetailsViewModel();
        detailsViewModel.setItemType(0);
        detailsViewModel.setSpacing(true);
        detailsViewModel.setView(true);
        detailsViewModel.setTitle("业主认证");
        detailsViewModel.setTv1("王五");
        detailsViewModel.setContent1("【住址】示例小区1幢1单元101室");
        detailsViewModel.setTv2("2019/01/02");
        detailsViewModel.setIntRes(R.mipmap.about);
        detailsViewModel.setState(2);
        detailsViewModel.setType(2);


        DetailsViewModel detailsViewModel2 = new DetailsViewModel();
        detailsViewModel2.setItemType(1);
        detailsViewModel2.setSpacing(false);
        detailsViewModel2.setView(false);
        detailsViewModel2.setTitle("附件材料");

        // All three entries use the same image resource, so their insertion order (3, 4a, 3a) does
        // not change what is shown.
        ArrayList<DetailsViewModel> details = new ArrayList<>();
        DetailsViewModel detailsViewModel3 = new DetailsViewModel();
        detailsViewModel3.setIntRes(R.mipmap.zhifubao);
        DetailsViewModel detailsViewModel3a = new DetailsViewModel();
        detailsViewModel3a.setIntRes(R.mipmap.zhifubao);
        DetailsViewModel detailsViewModel4a = new DetailsViewModel();
        detailsViewModel4a.setIntRes(R.mipmap.zhifubao);
        details.add(detailsViewModel3);
        details.add(detailsViewModel4a);

        details.add(detailsViewModel3a);
        detailsViewModel2.setDatas(details);


        DetailsViewModel detailsViewModel4 = new DetailsViewModel();
        detailsViewModel4.setItemType(2);
        detailsViewModel4.setSpacing(true);
        detailsViewModel4.setView(true);
        detailsViewModel4.setTitle("业主信息");
        detailsViewModel4.setTv1("姓名：");
        detailsViewModel4.setContent1("李四");
        detailsViewModel4.setTv2("手机号：");
        detailsViewModel4.setContent2("1111111111111");
        detailsViewModel4.setState(2);
        detailsViewModel4.setType(1);



        // This order fixes row positions: index 0 header, 1 attachments, 2 info.
        viewDatas.add(detailsViewModel);
        viewDatas.add(detailsViewModel2);
        viewDatas.add(detailsViewModel4);
        return viewDatas;
    }

}
