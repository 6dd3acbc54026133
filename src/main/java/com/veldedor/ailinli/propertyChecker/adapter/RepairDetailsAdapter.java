/*
 * Binds repair-feedback records into list rows. Each row shows the user name, three title/value
 * lines built from info_item, an avatar loaded with Glide, and a complaint or praise badge.
 * BaseQuickAdapter calls convert for each item with a possibly recycled holder, so convert
 * rebuilds the info lines every time.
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

public class RepairDetailsAdapter extends BaseQuickAdapter<RepairDetailsModel, BaseViewHolder> {
    /**
     * Turns off disk and memory caching, so the avatar is fetched on every bind; the
     * head_sculpture drawable is shown when a load fails.
     */
    RequestOptions mOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);
    LayoutInflater mInflater = null;
    Context mContext;

    public RepairDetailsAdapter(Context context, int layoutResId,
                                @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
        mContext = context;
        // The inflater is created once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           RepairDetailsModel item) {
        helper.setText(R.id.wait_checker_item_name, item.getUserName());
        LinearLayout infoLayout = helper.getView(R.id.wait_checker_item_address);
        // The holder may be recycled, so without clearing, the previous item's lines would remain
        // and three more would be added on each bind.
        infoLayout.removeAllViews();
        // Inflating with a null parent ignores the layout_* attributes on info_item's root, so
        // addView gives it the container's default parameters.
        View houseRow = mInflater.inflate(R.layout.info_item, null);
        ((TextView) houseRow.findViewById(R.id.title)).setText("【反馈楼栋】");
        ((TextView) houseRow.findViewById(R.id.info)).setText(item.getHouseInfo());
        infoLayout.addView(houseRow);

        View timeRow = mInflater.inflate(R.layout.info_item, null);
        ((TextView) timeRow.findViewById(R.id.title)).setText("【反馈时间】");
        ((TextView) timeRow.findViewById(R.id.info)).setText(DateUtils.formatTimestamp(item.getGmtModified() + "", "yyyy.MM.dd HH:mm:ss"));
        infoLayout.addView(timeRow);

        View contentRow = mInflater.inflate(R.layout.info_item, null);
        ((TextView) contentRow.findViewById(R.id.title)).setText("【反馈内容】");
        ((TextView) contentRow.findViewById(R.id.info)).setText(item.getDescription());
        infoLayout.addView(contentRow);

        // A null or empty URL loads the bundled placeholder with the same options, so the avatar
        // view is set in both branches.
        if(item.getHeadUrl()==null||item.getHeadUrl().equals("")) {
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.head_sculpture))
                    .apply(mOptions)
                    .into((ImageView)helper.getView(R.id.wait_checker_item_head));
        }else{
            Glide.with(mContext).load(item.getHeadUrl()).apply(mOptions)
                    .into((ImageView) helper.getView(R.id.wait_checker_item_head));
        }
        String type = item.getType();
        // Only "complain" (red badge) and "praise" (blue badge) change the badge; any other type
        // sets nothing on it in this method.
        if(type.equals("complain")){
            helper.setText(R.id.wait_checker_item_state,"投诉");
            helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#ffff6d6d"));
            helper.setBackgroundRes(R.id.wait_checker_item_state,R.drawable.bg_fff_10dp_stroke_ff6d6d_2);
        }else if(type.equals("praise")){
            helper.setText(R.id.wait_checker_item_state,"表扬");
            helper.setTextColor(R.id.wait_checker_item_state,Color.parseColor("#ff2294ff"));
            helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff_2);
        }
    }

}
