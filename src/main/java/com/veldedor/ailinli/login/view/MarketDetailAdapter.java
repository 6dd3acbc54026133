/*
 * Binds each MarketDetailActivityBean into a list row showing its name, participant count, start
 * date with weekday, first image and an official marker.
 */
package com.veldedor.ailinli.login.view;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * 我的市场详情
 */

public class MarketDetailAdapter extends BaseQuickAdapter<MarketDetailActivityBean, BaseViewHolder> {
    Activity activity;

    public MarketDetailAdapter(int layoutResId, @Nullable List<MarketDetailActivityBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailActivityBean item) {
        helper.setText(R.id.textView261, item.getName());
        helper.setText(R.id.textView66, item.getParticipatedPeopleNumber() + "人报名");

        // The start time is turned into a string and formatted twice: as MM-dd for display, and as
        // yyyy-MM-dd for DateUtils.getChineseWeekday, whose result follows the 周 prefix.
        helper.setText(R.id.textView18, DateUtils.formatTimestamp(item.getStartTime() + "", "MM-dd") +
                " 周" + DateUtils.getChineseWeekday(DateUtils.formatTimestamp(item.getStartTime() + "", "yyyy-MM-dd")));
        if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
            // Only the first comma-separated URL is shown, e.g. "a.jpg,b.jpg" loads a.jpg; a null
            // or empty value skips loading.
            String[] imageUrls = item.getImgUrl().split(",");
            com.bumptech.glide.Glide.with(activity).load(imageUrls[0]).into(((ImageView) helper.getView(R.id.imageView321)));
        }
        // setGone with true shows imageView23 and with false hides it.
        if (item.isOfficial()) {
            helper.setGone(R.id.imageView23, true);
        } else {
            helper.setGone(R.id.imageView23, false);
        }

    }
}
