package com.veldedor.ailinli.propertyChecker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds one repair-details row. It differs from the checker list in using the modification time.
 */
public class RepairDetailsAdapter2 extends c_2<RepairDetailsModel, f> {

    Context context;
    g glideOptions = new g()
            .a(h.b)
            .b(true)
            .b(R.mipmap.head_sculpture);
    LayoutInflater inflater = null;

    public RepairDetailsAdapter2(Context context, int layoutResId, @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void a(f helper, RepairDetailsModel item) {
        helper.a(R.id.wait_checker_item_name, item.getUserName());

        // Concatenating with "" makes a String of the value, so a null time is passed on as
        // "null".
        String timeStr = DateUtils.formatDate(item.getGmtModified()+"", "yyyy-MM-dd HH:mm:ss");

        LinearLayout address = helper.c(R.id.wait_checker_item_address);
        // Clears rows from an earlier bind so the house and time rows are not added again.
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

        ImageView itemHead = helper.c(R.id.wait_checker_item_head);

        // A null or empty head URL falls back to the default head image.
        if (item.getHeadUrl()!=null && !item.getHeadUrl().equals("")) {
            d_2.f(context).a(item.getHeadUrl()).a(glideOptions).a(itemHead);
        }else {
            d_2.f(context).a(R.mipmap.head_sculpture).a(glideOptions).a(itemHead);
        }

        // The state badge always uses the blue style, whatever the repair type.
        helper.a(R.id.wait_checker_item_state,item.getRepairType());
        helper.g(R.id.wait_checker_item_state, Color.parseColor("#ff2294ff"));
        helper.b(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff);

    }
}
