package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds one activity row. Type "0" and "1" decide the values passed for view19 and guanli; any
 * other type passes nothing for them here.
 */
public class MarketDetailAdapter2 extends c_2<MarketDetailActivityBean, f> {
    String type;
    Activity activity;
    boolean manageable;

    public MarketDetailAdapter2(Activity activity, String type, int res, @Nullable List<MarketDetailActivityBean> data, boolean manageable) {
        super(res, data);
        this.activity = activity;
        this.type = type;
        this.manageable = manageable;
    }

    @Override
    protected void a(f helper, MarketDetailActivityBean item) {
        // type must be non-null, because equals is called on it directly on every bind.
        if (type.equals("0")) {
            helper.b(R.id.view19, false);
            helper.b(R.id.guanli, false);
        } else if (type.equals("1")) {
            helper.b(R.id.view19, true);
            helper.b(R.id.guanli, true);
            helper.a(R.id.textView69);

            // Under type "1" the final value for view19 and guanli follows manageable, overriding
            // the true passed just above.
            if (!manageable) {
                helper.b(R.id.view19, false);
                helper.b(R.id.guanli, false);
            } else {
                helper.b(R.id.view19, true);
                helper.b(R.id.guanli, true);
            }
        }


        helper.b(R.id.img_comment, item.isOfficial());
        if (item.getImgUrl() == null) {
            d_2.a(activity).a(R.mipmap.head_sculpture).a((ImageView) helper.c(R.id.img_head));
        } else if (item.getImgUrl().equals("")) {
            d_2.a(activity).a(R.mipmap.head_sculpture).a((ImageView) helper.c(R.id.img_head));
        } else {
            // Only the first comma-separated URL becomes the head image, e.g. "a.jpg,b.jpg" loads
            // "a.jpg".
            String[] strings = item.getImgUrl().split(",");
            d_2.a(activity).a(strings[0]).a((ImageView) helper.c(R.id.img_head));
        }
        String pic = item.getImgUrl();
        if (TextUtils.isEmpty(pic)) {
            d_2.a(activity).a("").a((ImageView) helper.c(R.id.img_head));
        } else {
            String[] strings = pic.split(",");
            d_2.a(activity).a(strings[0]).a((ImageView) helper.c(R.id.img_head));
        }
        helper.a(R.id.item_shop_name, item.getName());
        //时间
        String startTime = DateUtils.formatTimestamp("" + item.getStartTime(), "MM-dd");
        String endTime = DateUtils.formatTimestamp("" + item.getEndTime(), "MM-dd");
        // Both dates use month-day only, joined by 至, so a range crossing a year shows no year.
        helper.a(R.id.item_time, startTime + "至" + endTime);
        helper.a(R.id.item_amount, item.getEventLocation() + "");

        helper.a(R.id.tv_comment_num, CommonUtils.statusText(item.getStatus()));
        //参与人数

        helper.a(R.id.textView68, "报名人数：" + item.getParticipatedPeopleNumber());


    }
}
