/*
 * Binds a list of DetailsViewModel rows into a RecyclerView list, picking one of eight layouts by
 * each item's type code and filling it in its own way. The constructor maps type codes 0 to 7 to
 * layouts. convert first sets the shared spacing, divider and title views for every type except 4,
 * then switches on the type. Child-view clicks are registered on the holder so they reach the base
 * adapter's child-click callback. Image-grid taps go to an OnDetailsItemClickListener, and type 7
 * writes its edited text back into the bound model through a watcher.
 */
package com.veldedor.ailinli.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.propertyChecker.adapter.MyAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailsAdapter extends BaseMultiItemQuickAdapter<DetailsViewModel, BaseViewHolder> {

    /**
     * Glide options for string-sourced images in types 0 and 3. Disk and memory caching are both
     * turned off, so each bind loads the image again, and a failed load shows the default head
     * image. Loads from a resource id do not apply these options.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    /**
     * Built once in the constructor. Type 0 uses it to inflate one info_item row per content-map
     * entry.
     */
    LayoutInflater inflater = null;
    private Context context;
    /**
     * The same list reference that is handed to the base adapter.
     */
    private List<DetailsViewModel> datas;
    /**
     * Stays null until setOnItemClickListener is called. The type-1 grid lambda calls it directly,
     * so it must be set before any grid cell can be tapped.
     */
    private OnDetailsItemClickListener itemClickListener;

    /**
     * Registers each type code the model can report together with its layout. Codes 0 to 7 each
     * get one layout; the order of the calls does not matter.
     */
    public DetailsAdapter(List<DetailsViewModel> list, Context context) {
        super(list);
        this.datas = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        addItemType(0, R.layout.activity_details_item_house);
        addItemType(1, R.layout.activity_details_item_img);
        addItemType(2, R.layout.activity_details_item_text);
        addItemType(6, R.layout.activity_details_item_text2);
        addItemType(3, R.layout.activity_details_item_feedback);
        addItemType(4, R.layout.activity_repair_item_view_details);
        addItemType(5, R.layout.activity_details_item_title);
        addItemType(7, R.layout.activity_details_item_pai);
    }

    /**
     * Rows are recycled, so almost every visibility or text set here has a branch for each case.
     * Otherwise a view hidden or coloured for one item would keep that state when the holder is
     * bound to the next item.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final DetailsViewModel models) {
        // Type 4 layouts set their own title, so they skip this shared block. The null checks are
        // needed because only some layouts contain item_spacing, item_view or item_title, and
        // getView returns null for an id the layout lacks.
        if (holder.getItemViewType() != 4) {
            View view1 = holder.getView(R.id.item_spacing);
            if (view1 != null) {
                if (models.isSpacing()) {
                    view1.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                }
            }
            View view2 = holder.getView(R.id.item_view);
            if (view2 != null) {
                if (models.isView()) {
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                }
            }
            TextView tvTitle = holder.getView(R.id.item_title);
            if (tvTitle != null) {
                // A null or empty title hides the title view completely instead of leaving a blank
                // line.
                if (TextUtils.isEmpty(models.getTitle())) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(models.getTitle());
                }
            }
        }
        switch (holder.getItemViewType()) {

            case 0:
                ImageView img = holder.getView(R.id.item_head);
                TextView name = holder.getView(R.id.item_name);
                TextView tvType = holder.getView(R.id.item_type);
                TextView tvState = holder.getView(R.id.item_state);
                LinearLayout lineaAdress = holder.getView(R.id.item_address);
                // Clears the rows added the last time this holder was bound. Without this, info
                // rows would pile up each time the holder is recycled.
                lineaAdress.removeAllViews();
                if (models.getContentMap() != null) {
                    // Adds one label/value row per map entry, in the map's own iteration order.
                    // toString is called on both key and value, so a null key or value throws a
                    // NullPointerException.
                    for (Map.Entry<?, ?> map : models.getContentMap().entrySet()) {
                        View addressView = inflater.inflate(R.layout.info_item, null);
                        TextView title = addressView.findViewById(R.id.title);
                        title.setText(map.getKey().toString());
                        TextView info = addressView.findViewById(R.id.info);
                        info.setText(map.getValue().toString());
                        lineaAdress.addView(addressView);
                    }
                } else {
                    // A null map leaves the address container empty; the only other effect is the
                    // log line.
                    Log.e("nnnnn", "nnnnnnnn");
                }

                TextView time = holder.getView(R.id.item_time);
                // A non-zero intRes is a local resource and is loaded without requestOptions.
                // Otherwise strRes is loaded with caching disabled and the head_sculpture
                // fallback. For example, intRes 0 with a URL in strRes takes the second branch.
                if (models.getIntRes() != 0) {
                    Glide.with(context)
                            .load(models.getIntRes()).into(img);
                } else {
                    Glide.with(context)
                            .load(models.getStrRes())
                            .apply(requestOptions)
                            .into(img);
                }
                name.setText(models.getTv1());
                tvType.setVisibility(View.VISIBLE);
                // Type 1 and type 2 each show their own label, and type 0 hides the view. Any
                // other value leaves the view visible with the text it already had.
                if (models.getType() == 1) {
                    tvType.setText("业主");
                } else if (models.getType() == 2) {
                    tvType.setText("租客");
                } else if (models.getType() == 0) {
                    tvType.setVisibility(View.GONE);
                }
                tvState.setVisibility(View.VISIBLE);
                // getExtra() must be non-null and must hold a "type" key, or this line throws.
                // That key picks the badge scheme. Under "认证", states 1, 2 and 3 each get their
                // own text and colour. Any type other than the three checked here hides the badge.
                if (models.getExtra().get("type").equals("认证")) {
                    if (models.getState() == 1) {
                        tvState.setText("待审核");
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        tvState.setTextColor(Color.parseColor("#ff2294ff"));
                    } else if (models.getState() == 2) {
                        tvState.setText("已通过");
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffd7d7d7);
                        tvState.setTextColor(Color.parseColor("#ffd7d7d7"));
                    } else if (models.getState() == 3) {
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        tvState.setText("已拒绝");
                        tvState.setTextColor(Color.parseColor("#FFFF6D6D"));
                    }

                } else if (models.getExtra().get("type").equals("报修")) {
                    // States 1 and 2 share the same "待处理" badge, and state 3 shows "已处理". Any
                    // other state keeps the badge's previous look.
                    if (models.getState() == 1 || models.getState() == 2) {
                        tvState.setText("待处理");
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        tvState.setTextColor(Color.parseColor("#FFFF6D6D"));
                    } else if (models.getState() == 3) {
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        tvState.setText("已处理");

                        tvState.setTextColor(Color.parseColor("#ff2294ff"));
                    }
                } else if (models.getExtra().get("type").equals("投诉表扬")) {
                    if (models.getState() == 1 || models.getState() == 2) {
                        tvState.setText("待处理");
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        tvState.setTextColor(Color.parseColor("#FFFF6D6D"));
                    } else if (models.getState() == 3) {
                        tvState.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        tvState.setText("已处理");

                        tvState.setTextColor(Color.parseColor("#ff2294ff"));
                    }
                } else {
                    tvState.setVisibility(View.GONE);
                }
                // tv2 is shown as is, with no time formatting, unlike type 3, which formats
                // content2.
                time.setText(models.getTv2());
                break;
            case 1:
                // A new MyAdapter is built on every bind. The cast needs getDatas() to return an
                // ArrayList; any other List type throws a ClassCastException.
                GridView gridView = (MyGridView) holder.getView(R.id.item_grid);
                ArrayList<String> da = (ArrayList<String>) models.getDatas();
                MyAdapter adapter = new MyAdapter(da, context);
                gridView.setAdapter(adapter);
                // The listener gets the tapped cell's grid position plus the row's adapter
                // position. The row position is read when the tap happens, not when the row is
                // bound, so it follows later inserts or removals. It can be -1 while the row is
                // being removed.
                gridView.setOnItemClickListener(((parent, view, position, id) -> itemClickListener.onItemClick(parent, view, position, holder.getAdapterPosition(), id)));
                break;
            case 3:
                // Feedback row. The avatar follows the same intRes/strRes rule as type 0.
                ImageView tvIntroduce = holder.getView(R.id.item_head);
                TextView tvTv1 = holder.getView(R.id.item_name);
                TextView tvTv2 = holder.getView(R.id.item_address);
                TextView tvTv3 = holder.getView(R.id.time);
                if (models.getIntRes() != 0) {
                    Glide.with(context)
                            .load(models.getIntRes())
                            .into(tvIntroduce);
                } else {
                    Glide.with(context)
                            .load(models.getStrRes())
                            .apply(requestOptions)
                            .into(tvIntroduce);
                }
                tvTv1.setText(models.getTv1());
                tvTv2.setText(models.getTv2());
                // content2 holds a raw time here, which is passed through CommonUtils.formatTimeAgo
                // before display.
                tvTv3.setText(CommonUtils.formatTimeAgo(models.getContent2()));
                break;

            case 2:
                TextView tvRealNameState = holder.getView(R.id.item_state);
                TextView tvIntroduce3 = holder.getView(R.id.item_tv1);
                TextView tvIntroduce4 = holder.getView(R.id.item_tv2);
                TextView tvIntroduce5 = holder.getView(R.id.item_content1);
                TextView tvIntroduce6 = holder.getView(R.id.item_content2);
                LinearLayout item_call = holder.getView(R.id.item_call);
                // On first bind, saves the layout's own text colours on the view under a tag. Each
                // later bind restores them before the optional blue is applied, so a recycled view
                // does not stay blue after a phone-number row.
                if (tvIntroduce5.getTag(R.id.item_content1) == null) {
                    tvIntroduce5.setTag(R.id.item_content1, tvIntroduce5.getTextColors());
                }
                tvIntroduce5.setTextColor((ColorStateList) tvIntroduce5.getTag(R.id.item_content1));
                tvRealNameState.setVisibility(View.VISIBLE);
                //判断状态并做出相应的改变
                if (models.getState() == 1) {
                    tvRealNameState.setText("已实名");
                    tvRealNameState.setBackgroundResource(R.drawable.bg_1f2294ff_2dp_stroke_1dp_ff2294ff);
                    tvRealNameState.setTextColor(Color.parseColor("#ff2294ff"));
                } else if (models.getState() == 2) {
                    tvRealNameState.setText("未实名");
                    tvRealNameState.setTextColor(Color.parseColor("#ffff6d6d"));
                    tvRealNameState.setBackgroundResource(R.drawable.bg_1fff6d6d_2dp_stroke_1dp_ffff6d6d);
                } else if (models.getState() == 3) {
                    tvRealNameState.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(models.getTv1())) {
                    tvIntroduce3.setVisibility(View.GONE);
                } else {
                    tvIntroduce3.setVisibility(View.VISIBLE);
                    tvIntroduce3.setText(models.getTv1());
                }
                if (TextUtils.isEmpty(models.getTv2())) {
                    tvIntroduce4.setVisibility(View.GONE);
                } else {
                    tvIntroduce4.setVisibility(View.VISIBLE);
                    tvIntroduce4.setText(models.getTv2());
                }
                if (TextUtils.isEmpty(models.getContent1())) {
                    tvIntroduce5.setVisibility(View.GONE);
                } else {
                    // content1 becomes tappable and blue only when the extra type is "报修" or
                    // "投诉表扬" and content1 is exactly 11 characters long. For example,
                    // "13800001111" qualifies and a 10-character value does not. A null extra
                    // skips this, but a non-null extra without "type" throws on toString.
                    if (models.getExtra() != null) {
                        if (models.getExtra().get("type").toString().equals("报修") || models.getExtra().get("type").toString().equals("投诉表扬")) {
                            if (models.getContent1().length() == 11) {
                                holder.addOnClickListener(R.id.item_content1);
                                tvIntroduce5.setTextColor(Color.parseColor("#FF2294FF"));
                            }
                        }
                    }
                    tvIntroduce5.setVisibility(View.VISIBLE);
                    tvIntroduce5.setText(models.getContent1());
                }
                // Only null counts as missing here. An empty content2 still shows the view with
                // empty text. When content2 is null, the tv2 view is hidden too, even if it was
                // made visible above.
                if (models.getContent2() != null) {
                    tvIntroduce6.setVisibility(View.VISIBLE);

                    // mask the middle digits of a phone number
                    if (CommonUtils.isMobile11(models.getContent2().trim())) {
                        // The check and the mask both use the trimmed
                        // text. For example, "12345678901" becomes "123****8901".
                        String s = new StringBuilder(models.getContent2().trim()).replace(3, 7, "****").toString();
                        tvIntroduce6.setText(s);
                    } else {
                        tvIntroduce6.setText(models.getContent2().trim());
                    }
                } else {
                    tvIntroduce4.setVisibility(View.GONE);
                    tvIntroduce6.setVisibility(View.GONE);
                }
                // Type 1 rows show the call button and register its click for the child-click
                // callback. Any other type hides the button.
                if (models.getType() == 1) {
                    item_call.setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.item_call);
                } else {
                    item_call.setVisibility(View.GONE);
                }
                // For "报修" rows, tv1 and tv2 get wrap-content size with zero weight, so each one
                // takes the width of its text rather than a share of the row. Both views get the
                // same params object.
                if (models.getExtra() != null && models.getExtra().get("type").toString().equals("报修")) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 0.0f;
                    tvIntroduce4.setLayoutParams(params);
                    tvIntroduce3.setLayoutParams(params);
                }
                break;
            // Shows up to four label/value pairs. The content3 click is registered on every bind,
            // even when content3 is empty and hidden.
            case 6:
                TextView tvIntroduce31 = holder.getView(R.id.item_tv1);
                TextView tvIntroduce41 = holder.getView(R.id.item_tv2);
                TextView tvIntroduce32 = holder.getView(R.id.item_tv3);
                TextView tvIntroduce42 = holder.getView(R.id.item_tv4);
                TextView tvIntroduce51 = holder.getView(R.id.item_content1);
                TextView tvIntroduce61 = holder.getView(R.id.item_content2);
                TextView tvIntroduce52 = holder.getView(R.id.item_content3);
                TextView tvIntroduce62 = holder.getView(R.id.item_content4);
                holder.addOnClickListener(R.id.item_content3);
                if (TextUtils.isEmpty(models.getTv1())) {
                    tvIntroduce31.setVisibility(View.GONE);
                } else {
                    tvIntroduce31.setVisibility(View.VISIBLE);
                    tvIntroduce31.setText(models.getTv1() + "");

                    // tv1 is known to be non-empty here, so switching on it cannot fail on null.
                    // Each of the three status strings turns red. Any other text keeps the colour
                    // it already had.
                    switch (models.getTv1()){
                        case "待处理":
                        case "处理中":
                        case "已处理":
                            tvIntroduce31.setTextColor(Color.parseColor("#FA5051"));
                            break;
                    }
                }
                if (TextUtils.isEmpty(models.getTv2())) {
                    tvIntroduce41.setVisibility(View.GONE);
                } else {
                    // Shows the wrapper for the second pair. When tv2 is empty, only the inner
                    // text view is hidden and item2 is left as it is; the same holds for item3 and
                    // item4 below.
                    holder.setVisible(R.id.item2, true);
                    tvIntroduce41.setVisibility(View.VISIBLE);
                    tvIntroduce41.setText(models.getTv2());
                }
                if (TextUtils.isEmpty(models.getTv3())) {
                    tvIntroduce32.setVisibility(View.GONE);
                } else {
                    holder.setVisible(R.id.item3, true);
                    tvIntroduce32.setVisibility(View.VISIBLE);
                    tvIntroduce32.setText(models.getTv3());
                }
                if (TextUtils.isEmpty(models.getTv4())) {
                    tvIntroduce42.setVisibility(View.GONE);
                } else {
                    holder.setVisible(R.id.item4, true);
                    tvIntroduce42.setVisibility(View.VISIBLE);
                    tvIntroduce42.setText(models.getTv4());
                }
                if (TextUtils.isEmpty(models.getContent1())) {
                    tvIntroduce51.setVisibility(View.GONE);
                } else {
                    tvIntroduce51.setVisibility(View.VISIBLE);
                    tvIntroduce51.setText(models.getContent1());
                }
                if (TextUtils.isEmpty(models.getContent2())) {
                    tvIntroduce61.setVisibility(View.GONE);
                } else {
                    tvIntroduce61.setVisibility(View.VISIBLE);
                    tvIntroduce61.setText(models.getContent2());
                }
                if (TextUtils.isEmpty(models.getContent3())) {
                    tvIntroduce52.setVisibility(View.GONE);
                } else {
                    tvIntroduce52.setVisibility(View.VISIBLE);
                    // content3 is always drawn blue when present, matching the click registered
                    // for it above.
                    tvIntroduce52.setTextColor(Color.parseColor("#2294FF"));
                    tvIntroduce52.setText(models.getContent3());
                }
                if (TextUtils.isEmpty(models.getContent4())) {
                    tvIntroduce62.setVisibility(View.GONE);
                } else {
                    tvIntroduce62.setVisibility(View.VISIBLE);
                    tvIntroduce62.setText(models.getContent4());
                }
                break;
            // Repair timeline node. The top and bottom connectors use INVISIBLE rather than GONE,
            // so they keep their space in the layout whichever end of the timeline this node is.
            case 4:
                View top = holder.getView(R.id.item_top);
                View head = holder.getView(R.id.item_bottom);
                LinearLayout lin = holder.getView(R.id.repair_item_lin);
                TextView rpType = holder.getView(R.id.repair_item_name);
                TextView rpPhone = holder.getView(R.id.repair_item_phone);
                TextView rpContent = holder.getView(R.id.repair_item_content);
                TextView rpTime = holder.getView(R.id.repair_item_time);
                TextView rpTitle = holder.getView(R.id.repair_item_title);
                String title = models.getTitle();
                rpTitle.setText(title);
                if (models.isTop()) {
                    top.setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.INVISIBLE);
                }
                if (models.isBottom()) {
                    head.setVisibility(View.VISIBLE);
                } else {
                    head.setVisibility(View.INVISIBLE);
                }
                // The type/phone strip is hidden only when both tv1 and tv2 are empty. The phone
                // click is registered only when a phone value exists.
                if (TextUtils.isEmpty(models.getTv1()) && TextUtils.isEmpty(models.getTv2())) {
                    lin.setVisibility(View.GONE);
                } else {
                    lin.setVisibility(View.VISIBLE);
                    rpType.setText(models.getTv1());
                    rpPhone.setText(models.getTv2());
                    if (!TextUtils.isEmpty(models.getTv2())) {
                        holder.addOnClickListener(R.id.repair_item_phone);
                    }
                }
                // A "已完成" title forces the strip visible even when tv1 and tv2 are empty, and
                // makes the content tappable. Both branches set the same texts and colours. Every
                // colour getter must return a string Color.parseColor accepts, such as
                // "#ff2294ff", or the bind throws.
                if ("已完成".equals(title)) {
                    rpContent.setText(models.getContent1());
                    lin.setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.repair_item_content);
                    rpContent.setTextColor(Color.parseColor(models.getContent1Colour()));
                    rpTitle.setTextColor(Color.parseColor(models.getTitleColour()));
                    rpTime.setTextColor(Color.parseColor(models.getContent2Colour()));
                    rpType.setText(models.getTv1());
                    rpType.setTextColor(Color.parseColor(models.getTv1Colour()));
                    rpTime.setText(models.getContent2());
                } else {
                    rpTitle.setText(models.getTitle());
                    rpContent.setText(models.getContent1());
                    rpTime.setText(models.getContent2());
                    rpTitle.setTextColor(Color.parseColor(models.getTitleColour()));
                    rpContent.setTextColor(Color.parseColor(models.getContent1Colour()));
                    rpTime.setTextColor(Color.parseColor(models.getContent2Colour()));
                    rpType.setTextColor(Color.parseColor(models.getTv1Colour()));
                }

                break;
            case 7:

                // A null or empty handler name shows the grey "请选择" placeholder. A real name is
                // shown in dark grey.
                if (models.getHandlerName() != null && !models.getHandlerName().equals("")) {
                    holder.setText(R.id.name, models.getHandlerName());
                    holder.setTextColor(R.id.name, Color.parseColor("#333333"));
                } else {
                    holder.setText(R.id.name, "请选择");
                    holder.setTextColor(R.id.name, Color.parseColor("#C0C0C0"));
                }
                // The ry area is registered for the child-click callback, whether or not a handler
                // has been chosen.
                holder.addOnClickListener(R.id.ry);
                ((EditText) holder.getView(R.id.des)).setCursorVisible(false);
                // Detaches the watcher stored under the R.id.des tag before the new text is set.
                // The new watcher is attached only after setText, so loading this row's text is
                // not written back through desWatcher.
                CommonUtils.removeTaggedWatcher((EditText) holder.getView(R.id.des), R.id.des);
                // A null description becomes empty text, so a recycled EditText does not show the
                // previous row's text.
                if (models.getHandlerDes() != null) {
                    holder.setText(R.id.des, models.getHandlerDes());
                } else {
                    holder.setText(R.id.des, "");
                }

                ((EditText) holder.getView(R.id.des)).setOnTouchListener(new View.OnTouchListener() {
                    // The cursor is hidden on each bind and shown on the first ACTION_DOWN.
                    // Returning false lets the EditText still handle the touch itself, for focus
                    // and the keyboard.
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            ((EditText) holder.getView(R.id.des)).setCursorVisible(true);
                        }
                        return false;
                    }
                });
                // Captures the model bound at this moment. That is why the watcher must be swapped
                // on each bind: a watcher left over from an earlier bind would write into an
                // earlier item's model.
                TextWatcher desWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // onTextChanged receives the whole current text, so setHandlerDes stores
                        // the full description after every edit, not just the changed part.
                        models.setHandlerDes(charSequence.toString());

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                // Stored under the same R.id.des tag that removeTaggedWatcher reads on the next
                // bind.
                CommonUtils.addTaggedWatcher((EditText) holder.getView(R.id.des), R.id.des, desWatcher);
                break;
            // Title rows need only the shared title and spacing handling at the top of convert.
            case 5:
                break;
        }


    }

    /**
     * Must be called before a type-1 grid can be tapped, since the grid lambda calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnDetailsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * itemPosition is the tapped cell's index inside the image grid. position is the adapter
     * position of the row that holds the grid.
     */
    public interface OnDetailsItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int itemPosition, int position, long id);
    }
}
