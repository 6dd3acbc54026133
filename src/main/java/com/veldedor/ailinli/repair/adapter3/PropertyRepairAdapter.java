/*
 * Renders the rows of a property repair form from a list of PropertyRepairActivityModel items,
 * with one layout per item type as registered in the constructors. convert first applies the parts
 * all rows share (spacing block, optional title icon and arrow, title text, bottom line), then
 * switches on the view type for the row-specific views. EDIT and EDIT2 rows write typed text back
 * into their model through text watchers, so the model list carries what the user entered. IMG
 * rows bind a grid of image paths and forward cell taps, with the row's position, to the
 * ItemClickListener given to setItemClickListener.
 */
package com.veldedor.ailinli.repair.adapter3;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.PublishImageAdapter;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.repair.viewModel.PropertyRepairActivityModel;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业报修
 */
public class PropertyRepairAdapter extends BaseMultiItemQuickAdapter<PropertyRepairActivityModel, BaseViewHolder> {
    private ItemClickListener itemClickListener;
    /**
     * Used as the context for converting the grid cell size to pixels and for building each grid
     * adapter.
     */
    private Activity hostActivity;
    /**
     * The list given to the constructor; the text watchers update its elements in place, so
     * reading it back gives the form's current input.
     */
    private List<PropertyRepairActivityModel> models;
    private boolean enabled = true;

    /**
     * Each type here must match a case in the bind switch below. LIN and PAI share the context
     * layout and differ only in their case. Keep this list identical in both constructors.
     */
    public PropertyRepairAdapter(List<PropertyRepairActivityModel> data, Activity hostActivity) {
        super(data);
        this.models = data;
        this.hostActivity = hostActivity;
        addItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT, R.layout.activity_repair_item_title);
        addItemType(PropertyRepairActivityModel.LIN, R.layout.activity_repair_item_context);
        addItemType(PropertyRepairActivityModel.EDIT, R.layout.activity_repair_item_edit);
        addItemType(PropertyRepairActivityModel.IMG, R.layout.activity_repair_item_img);
        addItemType(PropertyRepairActivityModel.TEXT, R.layout.activity_repair_item_text);
        addItemType(PropertyRepairActivityModel.DETAILS, R.layout.activity_repair_item_view_details);
        addItemType(PropertyRepairActivityModel.EDIT2, R.layout.activity_repair_item_title2);
        addItemType(PropertyRepairActivityModel.PAI, R.layout.activity_repair_item_context);
    }

    /**
     * Same layout registration as the two-argument constructor, plus storing enabled, which is
     * true otherwise.
     */
    public PropertyRepairAdapter(List<PropertyRepairActivityModel> data, Activity hostActivity, boolean enabled) {
        super(data);
        this.models = data;
        this.hostActivity = hostActivity;
        this.enabled = enabled;
        addItemType(PropertyRepairActivityModel.LIN_NO_CONTEXT, R.layout.activity_repair_item_title);
        addItemType(PropertyRepairActivityModel.LIN, R.layout.activity_repair_item_context);
        addItemType(PropertyRepairActivityModel.EDIT, R.layout.activity_repair_item_edit);
        addItemType(PropertyRepairActivityModel.IMG, R.layout.activity_repair_item_img);
        addItemType(PropertyRepairActivityModel.TEXT, R.layout.activity_repair_item_text);
        addItemType(PropertyRepairActivityModel.DETAILS, R.layout.activity_repair_item_view_details);
        addItemType(PropertyRepairActivityModel.EDIT2, R.layout.activity_repair_item_title2);
        addItemType(PropertyRepairActivityModel.PAI, R.layout.activity_repair_item_context);
    }


    /**
     * The IMG grid listener reads this field when a cell is tapped, not at bind time, so a later
     * call also affects rows already on screen; it has to be set before any IMG cell can be
     * tapped.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Runs on every bind, including when a recycled view is reused for another model, which is why
     * the edit rows swap their watchers before setting text.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PropertyRepairActivityModel model) {
        // Every registered layout has to contain repair_spacing and repair_item_title, because
        // both are looked up and used before the type switch.
        View view = helper.getView(R.id.repair_spacing);
        if (model.isSpacing()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        if (model.isTitleImg()) {
            ImageView imageView = helper.getView(R.id.repair_item_title_img);
            imageView.setImageResource(model.getResTitleImg());
        }
        if (model.isGoImg()) {
            ImageView imageView = helper.getView(R.id.repair_item_go);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(model.getResGoImg());
        }
        TextView title = helper.getView(R.id.repair_item_title);
        String titleSting = model.getTitle();
        // A null or empty title leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(titleSting)) {
            title.setText(titleSting);
        }
        // Stays null for view type 5 and is not read after this block, so that layout need not
        // contain repair_item_bottom_view.
        View bottom = null;
        //每个条目不用显示底部 仅以下条目底部View显示
        if (!(helper.getItemViewType() == 5)) {
            bottom = helper.getView(R.id.repair_item_bottom_view);
            if (model.isBottomLine()) {
                bottom.setVisibility(View.VISIBLE);
            } else {
                bottom.setVisibility(View.GONE);
            }
        }
        switch (helper.getItemViewType()) {
            case PropertyRepairActivityModel.LIN:
                // LIN, EDIT, IMG, EDIT2 and PAI set the title to opaque #333333, LIN_NO_CONTEXT to
                // #6D7278, while TEXT and DETAILS keep the layout's color.
                title.setTextColor(Color.parseColor("#FF333333"));
                TextView context = helper.getView(R.id.repair_item_context);
                // isTv decides whether the context text shows at all and isTvHint whether tv goes
                // in as a hint or as text; with both true, tv appears only while the view holds no
                // text.
                if (model.isTv()) {
                    context.setVisibility(View.VISIBLE);
                    if (model.isTvHint()) {
                        context.setHint(model.getTv());
                    } else {
                        context.setText(model.getTv());
                    }
                } else {
                    context.setVisibility(View.GONE);
                }
                break;
            case PropertyRepairActivityModel.EDIT:
                title.setTextColor(Color.parseColor("#FF333333"));
                EditText edit = helper.getView(R.id.repair_item_edit);
                // Removing the watcher added by the previous bind before setText keeps that
                // setText from writing this model's content into the model the recycled view held
                // before.
                CommonUtils.removeTaggedWatcher(edit, R.id.repair_item_edit);
                edit.setText(model.getItemContent());
                CommonUtils.addTaggedWatcher(edit, R.id.repair_item_edit, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps itemContent equal to the whole field text, which the setText above
                        // restores on the next bind, so typed input survives scrolling.
                        model.setItemContent(s.toString());
                    }
                });
                TextView text = helper.getView(R.id.repair_item_text);
                // Here isTv picks the editable field; when false the row is read-only and shows
                // tv, not itemContent.
                if (model.isTv()) {
                    edit.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                } else {
                    edit.setVisibility(View.GONE);
                    text.setVisibility(View.VISIBLE);
                    text.setText(model.getTv());
                }
                break;
            case PropertyRepairActivityModel.IMG:
                title.setTextColor(Color.parseColor("#FF333333"));
                MyGridView repairGrid = helper.getView(R.id.repair_item_title_grid);
                ArrayList<String> grids = model.getGrids();
                // Grid cells are 60 dp square, converted with the activity's density, for example
                // about 120 px at density 2.0.
                int width = DensityUtils.dip2px(hostActivity, 60.0f);
                // A new grid adapter is created on every bind from the model's current grids list.
                PublishImageAdapter gridAdapter = new PublishImageAdapter(hostActivity, grids, width, width, R.mipmap.tianjiatupina);
                repairGrid.setAdapter(gridAdapter);
                repairGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the cell inside the grid, while getAdapterPosition, read at
                        // tap time, is the row in this list, so the receiver can tell which
                        // model's images were tapped.
                        itemClickListener.onItemClick4(parent, view, position, helper.getAdapterPosition(), id);

                    }
                });

                break;
            case PropertyRepairActivityModel.LIN_NO_CONTEXT:
                title.setTextColor(Color.parseColor("#FF6D7278"));
                // Adds 10 px of extra space between wrapped title lines, with the normal line
                // height kept (multiplier 1.0).
                title.setLineSpacing(10.0f, 1.0f);
                break;
            case PropertyRepairActivityModel.TEXT:
                // TEXT shows the model title in repair_item_text and keeps the layout's title
                // color.
                TextView tv = helper.getView(R.id.repair_item_text);
                tv.setText(model.getTitle());
                break;
            case PropertyRepairActivityModel.DETAILS:
                //设置顶线与底线藏于条目头尾
                View top = helper.getView(R.id.item_top);
                View bottom2 = helper.getView(R.id.item_bottom);
                TextView content = helper.getView(R.id.repair_item_content);
                TextView time = helper.getView(R.id.repair_item_time);
                // INVISIBLE rather than GONE keeps each line's space, so first and last rows keep
                // the same height as the others.
                if (model.isTop()) {
                    top.setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.INVISIBLE);
                }
                if (model.isBottom()) {
                    bottom2.setVisibility(View.VISIBLE);
                } else {
                    bottom2.setVisibility(View.INVISIBLE);
                }
                content.setText(model.getTv());
                time.setText(model.getTime());
                break;
            case PropertyRepairActivityModel.EDIT2:
                title.setTextColor(Color.parseColor("#FF333333"));
                EditText edit3 = helper.getView(R.id.repair_item_title3);
                // As in EDIT, the old watcher goes first so helper.setText does not write this tv
                // into the model the recycled view was last bound to.
                CommonUtils.removeTaggedWatcher(edit3, R.id.repair_item_title3);
                helper.setText(R.id.repair_item_title3, model.getTv());
                // Unlike EDIT, this field writes back into tv, and does so in onTextChanged
                // rather than afterTextChanged.
                CommonUtils.addTaggedWatcher(edit3, R.id.repair_item_title3, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        model.setTv(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case PropertyRepairActivityModel.PAI:
                title.setTextColor(Color.parseColor("#FF333333"));
                TextView context2 = helper.getView(R.id.repair_item_context);
                // PAI always shows this fixed icon, replacing any image the isTitleImg step set
                // earlier.
                helper.setImageResource(R.id.repair_item_title_img, R.mipmap.xingming);
                if (model.isTv()) {
                    context2.setVisibility(View.VISIBLE);
                    if (model.isTvHint()) {
                        context2.setHint(model.getTv());
                    } else {
                        context2.setText(model.getTv());
                    }
                } else {
                    context2.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }



    /**
     * Receives grid cell taps from IMG rows.
     */
    public interface ItemClickListener{
        /**
         * position is the tapped cell in the row's grid, adapterPosition the row in this adapter,
         * and id the item id reported by the grid.
         */
        void onItemClick4(AdapterView<?> parent, View view, int position, int adapterPosition, long id);
    }
}
