/*
 * Binds RepairDetailsModel items into one layout supplied by the caller. Each row shows the
 * requester's name and avatar, two labelled info rows (building and formatted time), and a blue
 * repair-type badge.
 */
package com.veldedor.ailinli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class WaitCheckerAdapter extends BaseQuickAdapter<RepairDetailsModel, BaseViewHolder> {

    LayoutInflater inflater = null;
    Context context;
    /**
     * Disk and memory caching are both off, and head_sculpture is shown on error. Both avatar
     * branches apply these options.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    /**
     * layoutResId must contain the wait_checker_item views that convert looks up.
     */
    public WaitCheckerAdapter(Context context, int layoutResId, @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, RepairDetailsModel item) {
        helper.setText(R.id.wait_checker_item_name, item.getUserName());
        // The timestamp is turned into a string by appending "" before formatting with pattern
        // yyyy-MM-dd HH:mm:ss.
        String s = DateUtils.formatTimestamp(item.getGmtModified() + "", "yyyy-MM-dd HH:mm:ss");

        LinearLayout lineaAdress = helper.getView(R.id.wait_checker_item_address);

        // Clears the rows from the previous bind, so a recycled holder shows exactly two info
        // rows.
        lineaAdress.removeAllViews();
        View addressView = inflater.inflate(R.layout.info_item, null);

        TextView title = addressView.findViewById(R.id.title);
        title.setText("【报修楼栋】");
        TextView info = addressView.findViewById(R.id.info);
        info.setText(item.getHouseInfo());

        lineaAdress.addView(addressView);

        View timeView = inflater.inflate(R.layout.info_item, null);

        TextView title1 = timeView.findViewById(R.id.title);
        title1.setText("【报修时间】");
        TextView info1 = timeView.findViewById(R.id.info);
        info1.setText(s);

        lineaAdress.addView(timeView);
        // A null or empty head URL loads the bundled default image instead.
        if (item.getHeadUrl() != null && !item.getHeadUrl().equals("")) {
            Glide.with(context)
                    .load(item.getHeadUrl())
                    .apply(requestOptions).into((ImageView) helper.getView(R.id.wait_checker_item_head));
        } else {
            Glide.with(context)
                    .load(R.mipmap.head_sculpture)
                    .apply(requestOptions).into((ImageView) helper.getView(R.id.wait_checker_item_head));
        }
        // The repair type is shown as text, and the badge is always blue whatever its value.
        helper.setText(R.id.wait_checker_item_state, item.getRepairType());
        helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#ff2294ff"));
        helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff);

    }
}
