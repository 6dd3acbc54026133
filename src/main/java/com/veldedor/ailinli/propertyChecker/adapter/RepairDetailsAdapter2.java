/*
 * Binds RepairDetailsModel entries into one layout supplied by the caller. The steps are the same
 * as in RepairCheckerAdapter: user name, a rebuilt house-info and time block, a Glide avatar with
 * fallback, and a fixed-colour repair-type badge. Here the time comes from gmtModified rather than
 * a creation field.
 */
package com.veldedor.ailinli.propertyChecker.adapter;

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

public class RepairDetailsAdapter2 extends BaseQuickAdapter<RepairDetailsModel, BaseViewHolder> {

    Context context;
    /**
     * Avatars skip disk and memory caching and fall back to head_sculpture when loading fails.
     */
    RequestOptions glideOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    LayoutInflater inflater = null;

    public RepairDetailsAdapter2(Context context, int layoutResId, @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairDetailsModel item) {
        helper.setText(R.id.wait_checker_item_name, item.getUserName());

        // Concatenating "" turns gmtModified into a string for formatTimestamp, which formats it
        // with the pattern "yyyy-MM-dd HH:mm:ss".
        String timeStr = DateUtils.formatTimestamp(item.getGmtModified()+"", "yyyy-MM-dd HH:mm:ss");

        LinearLayout address = helper.getView(R.id.wait_checker_item_address);
        // Holders are recycled, so the two info lines are removed before being re-added. Without
        // this, each bind would append two more lines.
        address.removeAllViews();

        View houseInfoView = inflater.inflate(R.layout.info_item, null);
        TextView houseInfoTitle = houseInfoView.findViewById(R.id.title);
        houseInfoTitle.setText("【报修楼栋】");
        TextView houseInfoInfo = houseInfoView.findViewById(R.id.info);
        houseInfoInfo.setText(item.getHouseInfo());
        address.addView(houseInfoView);

        View timeView = inflater.inflate(R.layout.info_item, null);
        TextView timeTitle = timeView.findViewById(R.id.title);
        timeTitle.setText("【报修时间】");
        TextView timeInfo = timeView.findViewById(R.id.info);
        timeInfo.setText(timeStr);
        address.addView(timeView);

        ImageView itemHead = helper.getView(R.id.wait_checker_item_head);

        // A null or empty URL loads the head_sculpture resource directly instead of attempting a
        // remote load.
        if (item.getHeadUrl()!=null && !item.getHeadUrl().equals("")) {
            Glide.with(context).load(item.getHeadUrl()).apply(glideOptions).into(itemHead);
        }else {
            Glide.with(context).load(R.mipmap.head_sculpture).apply(glideOptions).into(itemHead);
        }

        helper.setText(R.id.wait_checker_item_state,item.getRepairType());
        helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#ff2294ff"));
        helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff);

    }
}
