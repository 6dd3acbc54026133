/*
 * Renders each authentication request as a list row: the owner name, a building line and a
 * household line rebuilt inside a container, the owner photo loaded with Glide, and a colored
 * status label. BaseQuickAdapter calls convert once per bound row, and convert reuses the inflater
 * and context stored by the constructor for every row.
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

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.propertyChecker.model.AuthenticItemModel;

import java.util.List;

public class AuthenticItemAdapter extends BaseQuickAdapter<AuthenticItemModel, BaseViewHolder> {
    /**
     * Shared by every photo load in convert; if the owner picture fails to load, the
     * head_sculpture image is shown instead.
     */
    RequestOptions requestOptions =
            new RequestOptions().error(R.mipmap.head_sculpture);
    LayoutInflater inflater=null;
    Context context;
    public AuthenticItemAdapter(Context context,boolean iseHomeOwner, int layoutResId, @Nullable List<AuthenticItemModel> data) {
        super(layoutResId, data);
        this.context=context;
        // Created once here so convert does not look up an inflater for each row.
        inflater = LayoutInflater.from(context);
    }

    // Binds one authentication item to its row
    @Override
    protected void convert(BaseViewHolder helper, AuthenticItemModel item) {
        // Hidden on every bind, so this row never shows the type view.
        helper.setVisible(R.id.wait_checker_item_type, false);
        helper.setText(R.id.wait_checker_item_name, item.getOwnerName());
        LinearLayout layout = helper.getView(R.id.wait_checker_item_address);
        // Rows are recycled, so without clearing the container first, the two info lines added
        // below would pile up on each rebind.
        layout.removeAllViews();
        // Inflated with no parent and attached with addView, so the row gets the container's
        // default layout params.
        View buildingRow = inflater.inflate(R.layout.info_item,null);
        ((TextView) buildingRow.findViewById(R.id.title)).setText("【楼栋】");
        ((TextView)buildingRow.findViewById(R.id.info)).setText(item.getAddress());
        layout.addView(buildingRow);
        View houseRow = inflater.inflate(R.layout.info_item,null);
        ((TextView) houseRow.findViewById(R.id.title)).setText("【住户】");
        ((TextView) houseRow.findViewById(R.id.info)).setText(item.getHouseName());
        layout.addView(houseRow);
        com.bumptech.glide.Glide.with(context).load(item.getOwnerPic()).apply(requestOptions).into((ImageView) helper.getView(R.id.wait_checker_item_head));
        // Statuses 1, 2 and 3 each set their own text, text color and outlined background. For
        // example, 2 uses #D7D7D7 for the text with a matching stroke drawable.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.wait_checker_item_state, "待审核");
                helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#ff2294ff"));
                helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff);
                break;
            case 2:
                helper.setText(R.id.wait_checker_item_state, "已通过");
                helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#D7D7D7"));
                helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_d7d7d7);
                break;
            case 3:
                helper.setText(R.id.wait_checker_item_state, "已拒绝");
                helper.setTextColor(R.id.wait_checker_item_state, Color.parseColor("#ffff6d6d"));
                helper.setBackgroundRes(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff6d6d);
                break;
        }
    }

}
