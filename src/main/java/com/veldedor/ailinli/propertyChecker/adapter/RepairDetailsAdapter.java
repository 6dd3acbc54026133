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
 * Binds one feedback row: user name, three info lines, head image and a type badge.
 */
public class RepairDetailsAdapter extends c_2<RepairDetailsModel, f> {
    g mOptions = new g().a(h.b).b(true).b(R.mipmap.head_sculpture);
    LayoutInflater mInflater = null;
    Context mContext;

    public RepairDetailsAdapter(Context context, int layoutResId,
                                @Nullable List<RepairDetailsModel> data) {
        super(layoutResId, data);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void a(f helper,
                           RepairDetailsModel item) {
        helper.a(R.id.wait_checker_item_name, item.getUserName());
        LinearLayout ll = (LinearLayout) helper.c(R.id.wait_checker_item_address);
        // Rows are reused, so old info lines are removed before the three new ones are added;
        // otherwise they would pile up.
        ll.removeAllViews();
        // Inflated with a null parent, so the root's layout_ attributes are not applied.
        View httpHouse = mInflater.inflate(R.layout.info_item, null);
        ((TextView) httpHouse.findViewById(R.id.title)).setText("【反馈楼栋】");
        ((TextView) httpHouse.findViewById(R.id.info)).setText(item.getHouseInfo());
        ll.addView(httpHouse);

        View httpTime = mInflater.inflate(R.layout.info_item, null);
        ((TextView) httpTime.findViewById(R.id.title)).setText("【反馈时间】");
        ((TextView) httpTime.findViewById(R.id.info)).setText(DateUtils.formatTimestamp(item.getGmtModified() + "", "yyyy.MM.dd HH:mm:ss"));
        ll.addView(httpTime);

        View httpContent = mInflater.inflate(R.layout.info_item, null);
        ((TextView) httpContent.findViewById(R.id.title)).setText("【反馈内容】");
        ((TextView) httpContent.findViewById(R.id.info)).setText(item.getDescription());
        ll.addView(httpContent);

        // A null or empty headUrl loads the local head_sculpture image instead.
        if(item.getHeadUrl()==null||item.getHeadUrl().equals("")) {
            d_2.f(mContext)
                    .a(Integer.valueOf(R.mipmap.head_sculpture))
                    .a(mOptions)
                    .a((ImageView)helper.c(R.id.wait_checker_item_head));
        }else{
            d_2.f(mContext).a(item.getHeadUrl()).a(mOptions)
                    .a((ImageView) helper.c(R.id.wait_checker_item_head));
        }
        // Any type other than complain or praise leaves the badge view unchanged.
        String type = item.getType();
        if(type.equals("complain")){
            helper.a(R.id.wait_checker_item_state,"投诉");
            helper.g(R.id.wait_checker_item_state, Color.parseColor("#ffff6d6d"));
            helper.b(R.id.wait_checker_item_state,R.drawable.bg_fff_10dp_stroke_ff6d6d_2);
        }else if(type.equals("praise")){
            helper.a(R.id.wait_checker_item_state,"表扬");
            helper.g(R.id.wait_checker_item_state,Color.parseColor("#ff2294ff"));
            helper.b(R.id.wait_checker_item_state, R.drawable.bg_fff_10dp_stroke_ff2294ff_2);
        }
    }

}
