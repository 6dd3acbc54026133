/*
 * Binds each market activity entry to a list row: two flags set in the constructor decide whether
 * the management controls show, and the row then fills in the avatar, name, date range, location,
 * status and sign-up count. The type string is read on every bind. Type "0" hides view19 and
 * guanli. Type "1" registers a child click on textView69 and lets manageable decide. Any other
 * value leaves their visibility as the layout or the previous bind left it.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class MarketDetailAdapter2 extends BaseQuickAdapter<MarketDetailActivityBean, BaseViewHolder> {
    String type;
    Activity activity;
    boolean manageable;

    /**
     * res is the row layout that BaseQuickAdapter inflates for every item, and data may be null.
     */
    public MarketDetailAdapter2(Activity activity, String type, int res, @Nullable List<MarketDetailActivityBean> data, boolean manageable) {
        super(res, data);
        this.activity = activity;
        this.type = type;
        this.manageable = manageable;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailActivityBean item) {
        // type must be non-null, because equals is called on it for every row.
        if (type.equals("0")) {
            helper.setGone(R.id.view19, false);
            helper.setGone(R.id.guanli, false);
        } else if (type.equals("1")) {
            helper.setGone(R.id.view19, true);
            helper.setGone(R.id.guanli, true);
            helper.addOnClickListener(R.id.textView69);

            // For type "1" this overrides the show calls just above, so view19 and guanli end up
            // visible when manageable is true and gone when it is false.
            if (!manageable) {
                helper.setGone(R.id.view19, false);
                helper.setGone(R.id.guanli, false);
            } else {
                helper.setGone(R.id.view19, true);
                helper.setGone(R.id.guanli, true);
            }
        }


        // setGone shows the view when its second argument is true, so img_comment is visible only
        // for official entries.
        helper.setGone(R.id.img_comment, item.isOfficial());
        if (item.getImgUrl() == null) {
            Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.img_head));
        } else if (item.getImgUrl().equals("")) {
            Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.img_head));
        } else {
            // Only the first url of a comma-separated list is used; for example, "a.jpg,b.jpg"
            // loads a.jpg.
            String[] strings = item.getImgUrl().split(",");
            Glide.with(activity).load(strings[0]).into((ImageView) helper.getView(R.id.img_head));
        }
        String pic = item.getImgUrl();
        if (TextUtils.isEmpty(pic)) {
            Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.img_head));
        } else {
            String[] strings = pic.split(",");
            Glide.with(activity).load(strings[0]).into((ImageView) helper.getView(R.id.img_head));
        }
        helper.setText(R.id.item_shop_name, item.getName());
        //时间
        String startTime = DateUtils.formatTimestamp("" + item.getStartTime(), "MM-dd");
        // Both timestamps are turned into strings by concatenation, formatted as month-day and
        // then joined into one range label.
        String endTime = DateUtils.formatTimestamp("" + item.getEndTime(), "MM-dd");
        helper.setText(R.id.item_time, startTime + "至" + endTime);
        helper.setText(R.id.item_amount, item.getEventLocation() + "");

        // The numeric status is turned into display text by CommonUtils.statusText.
        helper.setText(R.id.tv_comment_num, CommonUtils.statusText(item.getStatus()));
        //参与人数

        helper.setText(R.id.textView68, "报名人数：" + item.getParticipatedPeopleNumber());


    }
}
