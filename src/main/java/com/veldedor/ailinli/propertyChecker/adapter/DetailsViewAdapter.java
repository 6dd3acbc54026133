/*
 * Renders a detail screen as rows of DetailsViewModel in three layouts: a house card (type 0), an
 * image grid (type 1) and a text block (type 2). Every row first shows or hides item_spacing,
 * item_view and item_title, so all three layouts must contain those ids. House and text rows turn
 * numeric type and state codes into fixed labels, text colors and backgrounds. The image row
 * builds a MyAdapter for a nested MyGridView. Its taps go, with the outer row position, to the
 * listener set through setGridItemClickListener.
 */
package com.veldedor.ailinli.propertyChecker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailsViewAdapter extends BaseMultiItemQuickAdapter<DetailsViewModel, BaseViewHolder> {
    
    private List<DetailsViewModel> data;
    
    /**
     * Context from the constructor, used for Glide loads and the grid's MyAdapter; it hides the
     * base adapter's field of the same name.
     */
    private Context mContext;
    
    /**
     * Stays null until setGridItemClickListener is called, and a grid tap before then throws a
     * NullPointerException in the lambda.
     */
    private OnGridItemClickListener onGridItemClickListener;
    
    public DetailsViewAdapter(List<DetailsViewModel> data, Context context) {
        super(data);
        this.data = data;
        this.mContext = context;
        addItemType(0, R.layout.activity_details_item_house);
        addItemType(1, R.layout.activity_details_item_img);
        addItemType(2, R.layout.activity_details_item_text);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, DetailsViewModel item) {
        // Visibility is set in both directions on every bind because view holders are recycled
        // between rows.
        View item_spacing = helper.getView(R.id.item_spacing);
        if (item.isSpacing()) {
            item_spacing.setVisibility(View.VISIBLE);
        } else {
            item_spacing.setVisibility(View.GONE);
        }
        View item_view = helper.getView(R.id.item_view);
        if (item.isView()) {
            item_view.setVisibility(View.VISIBLE);
        } else {
            item_view.setVisibility(View.GONE);
        }
        TextView tvTitle = helper.getView(R.id.item_title);
        // TextUtils.isEmpty treats null and "" alike, so either hides the title instead of showing
        // blank space.
        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getTitle());
        }
        switch (helper.getItemViewType()) {
            case 0://房屋
                ImageView item_head = helper.getView(R.id.item_head);
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_type = helper.getView(R.id.item_type);
                TextView item_state = helper.getView(R.id.item_state);
                TextView item_address = helper.getView(R.id.item_address);
                TextView item_time = helper.getView(R.id.item_time);
                // A nonzero drawable resource id wins over the string source. If both are missing
                // no load is started.
                if (item.getIntRes() != 0) {
                    Glide.with(mContext).load(item.getIntRes()).into(item_head);
                } else if (!TextUtils.isEmpty(item.getStrRes())) {
                    Glide.with(mContext).load(item.getStrRes()).into(item_head);
                }
                item_name.setText(item.getTv1());
                // Type 1 shows "owner" (业主) and 2 shows "tenant" (租客); any other value leaves the
                // text view unchanged.
                if (item.getType() == 1) {
                    item_type.setText("业主");
                } else if (item.getType() == 2) {
                    item_type.setText("租客");
                }
                // House state codes: 1 pending review in blue, 2 approved in grey, 3 rejected in
                // red. Other codes leave the view as it was.
                if (item.getState() == 1) {
                    item_state.setText("待审核");
                    item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                    item_state.setTextColor(Color.parseColor("#ff2294ff"));
                } else if (item.getState() == 2) {
                    item_state.setText("已通过");
                    item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffd7d7d7);
                    item_state.setTextColor(Color.parseColor("#ffd7d7d7"));
                } else if (item.getState() == 3) {
                    item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                    item_state.setText("已拒绝");
                    item_state.setTextColor(Color.parseColor("#ffff6d6d"));
                }
                item_address.setText(item.getContent1());
                item_time.setText(item.getTv2());
                break;
            case 1://图片
                MyGridView gridView = helper.getView(R.id.item_grid);
                // The cast needs getDatas to return an actual ArrayList, or a ClassCastException
                // is thrown; a new grid adapter is built on each bind.
                ArrayList<String> list = (ArrayList<String>) item.getDatas();
                MyAdapter adapter = new MyAdapter(list, mContext);
                gridView.setAdapter(adapter);
                // getAdapterPosition is read at tap time, so the listener gets the row's current
                // position, which RecyclerView reports as NO_POSITION (-1) if the row is gone.
                gridView.setOnItemClickListener((parent, view, position, id) -> onGridItemClickListener.onItemClick(parent, view, position, helper.getAdapterPosition(), id));
                break;
            case 2://文字
                TextView item_state1 = helper.getView(R.id.item_state);
                TextView item_tv1 = helper.getView(R.id.item_tv1);
                TextView item_tv2 = helper.getView(R.id.item_tv2);
                TextView item_content1 = helper.getView(R.id.item_content1);
                TextView item_content2 = helper.getView(R.id.item_content2);
                LinearLayout item_call = helper.getView(R.id.item_call);
                // In text rows state means real-name status: 1 verified in blue, 2 not verified in
                // red. This is not the review state used by house rows.
                if (item.getState() == 1) {
                    item_state1.setText("已实名");
                    item_state1.setBackgroundResource(R.drawable.bg_1f2294ff_2dp_stroke_1dp_ff2294ff);
                    item_state1.setTextColor(Color.parseColor("#ff2294ff"));
                } else if (item.getState() == 2) {
                    item_state1.setText("未实名");
                    item_state1.setTextColor(Color.parseColor("#ffff6d6d"));
                    item_state1.setBackgroundResource(R.drawable.bg_1fff6d6d_2dp_stroke_1dp_ffff6d6d);
                }
                item_tv1.setText(item.getTv1());
                item_tv2.setText(item.getTv2());
                item_content1.setText(item.getContent1());
                item_content2.setText(item.getContent2());
                // Only type 1 shows the call button and registers it as a child click target.
                // Other types hide it.
                if (item.getType() == 1) {
                    item_call.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.item_call);
                } else {
                    item_call.setVisibility(View.GONE);
                }
                break;
        }
    }
    
    public void setGridItemClickListener(OnGridItemClickListener listener) {
        this.onGridItemClickListener = listener;
    }
    
    /**
     * Gives both the tapped cell's position inside the grid and the outer row's adapter position,
     * so the receiver knows which row's images were tapped.
     */
    public interface OnGridItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, int adapterPosition, long id);
    }
}
