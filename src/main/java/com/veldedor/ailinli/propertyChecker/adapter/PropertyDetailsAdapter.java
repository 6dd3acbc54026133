/*
 * Binds a list of DetailsViewModel rows to one of eight layouts, chosen by each row's view type
 * and registered in the constructor. For every type except 4, convert first sets up the shared
 * spacing, divider and title views, then a switch fills in the views for that type. The types
 * cover an avatar header with key/value lines and a status badge, an image grid, labelled text
 * rows, an editable handler block, a four-field row, repair steps with colours taken from the
 * item, and a title-only row. Grid cell taps go to the ItemClickListener set through
 * setItemClickListener. Other taps go to views registered with addOnClickListener, so the host's
 * child-click listener receives them. Holders are recycled, so many fields are set for both the
 * shown and the hidden case.
 */
package com.veldedor.ailinli.propertyChecker.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The base adapter picks each row's layout from the type value it reads from the DetailsViewModel.
 * It matches that value against the ids registered with addItemType.
 */
public class PropertyDetailsAdapter extends BaseMultiItemQuickAdapter<DetailsViewModel, BaseViewHolder> {

    private List<DetailsViewModel> datas;
    private Context context;
    /**
     * Remote avatars skip both the disk and memory caches, so they load fresh on every bind, and
     * head_sculpture is shown if loading fails. Only string sources get these options; integer
     * resources load without them.
     */
    RequestOptions glideOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    /**
     * Called directly from the type-1 image grid's cell clicks. Set it with setItemClickListener.
     */
    private ItemClickListener itemClickListener;
    /**
     * Built once from the constructor's context and reused to inflate the info_item lines in type
     * 0.
     */
    LayoutInflater inflater = null;

    public PropertyDetailsAdapter(List<DetailsViewModel> data, Context context) {
        super(data);
        this.datas = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Each id maps to one layout, and convert's switch uses the same ids. Adding a row kind
        // therefore needs both an addItemType call here and a matching case in convert.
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
     * Runs for each row being bound, possibly on a holder recycled from another row of the same
     * view type. The shared header fields come first, then the type-specific switch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, DetailsViewModel item) {
        // Not every layout has the spacing, divider or title view, so each lookup is null-checked.
        // Type 4 skips this block entirely.
        if (helper.getItemViewType()!=4){
            View spacing = helper.getView(R.id.item_spacing);
            if (spacing!=null){
                if (item.isSpacing()){
                    spacing.setVisibility(View.VISIBLE);
                }else {
                    spacing.setVisibility(View.GONE);
                }
            }
            View divider = helper.getView(R.id.item_view);
            if (divider!=null){
                if (item.isView()){
                    divider.setVisibility(View.VISIBLE);
                }else {
                    divider.setVisibility(View.GONE);
                }
            }
            // TextUtils.isEmpty is true for both null and "", so either hides the title.
            TextView tv_title = helper.getView(R.id.item_title);
            if (tv_title != null){
                if (TextUtils.isEmpty(item.getTitle())){
                    tv_title.setVisibility(GONE);
                }else {
                    tv_title.setVisibility(VISIBLE);
                    tv_title.setText(item.getTitle());
                }
            }
        }
        switch (helper.getItemViewType()) {
            case 0:
                ImageView item_head = helper.getView(R.id.item_head);
                TextView item_name = helper.getView(R.id.item_name);
                TextView item_type = helper.getView(R.id.item_type);
                TextView item_state = helper.getView(R.id.item_state);
                LinearLayout address = helper.getView(R.id.item_address);
                // The container is emptied before it is refilled. On a recycled holder, the lines
                // from the previous row would otherwise pile up under the new ones.
                address.removeAllViews();
                // Each map entry becomes one info_item line, with the key's toString in title and
                // the value's toString in info, in the map's iteration order. A null map leaves
                // the container empty.
                if (item.getContentMap()!=null){
                    Iterator iterator = item.getContentMap().entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // With a null parent, the layout attributes on info_item's root are not
                        // applied when it is added to the container.
                        View info_view = inflater.inflate(R.layout.info_item, null);
                        TextView title = info_view.findViewById(R.id.title);
                        title.setText(entry.getKey().toString());
                        TextView info = info_view.findViewById(R.id.info);
                        info.setText(entry.getValue().toString());
                        address.addView(info_view);
                    }
                }else {
                    Log.e("nnnnn","nnnnnnnn");
                }

                if (item.getTitle()!=null&&!item.getTitle().isEmpty())helper.setText(R.id.item_shop_name, item.getTitle());
                TextView item_time = helper.getView(R.id.item_time);

                // A non-zero integer resource wins and loads without glideOptions. Otherwise the
                // string source loads with glideOptions, so a failed load shows head_sculpture.
                if (item.getIntRes() != 0) Glide.with(context).load(item.getIntRes()).into(item_head);
                else Glide.with(context).load(item.getStrRes()).apply(glideOptions).into(item_head);

                item_name.setText(item.getTv1());

                // A type of 1 or 2 shows the matching role label, and 0 hides the label.
                if (item.getType()==1){item_type.setVisibility(VISIBLE);item_type.setText("业主");}
                else if (item.getType()==2){item_type.setVisibility(VISIBLE);item_type.setText("租客");}
                else if (item.getType()==0)item_type.setVisibility(GONE);
                // The badge is made visible first, then the extra "type" value picks its text,
                // background and colour from the state. Any other "type" value hides it again.
                // Here getExtra() must be non-null and contain "type", because equals is called on
                // that value.
                item_state.setVisibility(VISIBLE);
                if (item.getExtra().get("type").equals("认证")){
                    if (item.getState()==1){// 待审核
                        item_state.setText("待审核");
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        item_state.setTextColor(Color.parseColor("#ff2294ff"));
                    }else if (item.getState()==2){//已通过
                        item_state.setText("已通过");
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffd7d7d7);
                        item_state.setTextColor(Color.parseColor("#ffd7d7d7"));
                    }else if (item.getState()==3){//已拒绝
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        item_state.setText("已拒绝");
                        item_state.setTextColor(Color.parseColor("#FFFF6D6D"));
                    }
                }else if (item.getExtra().get("type").equals("报修")){
                    if(item.getState()==1||item.getState()==2){
                        item_state.setText("待处理");
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        item_state.setTextColor(Color.parseColor("#FFFF6D6D"));
                    }else if (item.getState()==3){
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        item_state.setText("已处理");
                        item_state.setTextColor(Color.parseColor("#ff2294ff"));
                    }
                }else if (item.getExtra().get("type").equals("投诉表扬")){
                    if(item.getState()==1||item.getState()==2){
                        item_state.setText("待处理");
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ffff6d6d);
                        item_state.setTextColor(Color.parseColor("#FFFF6D6D"));
                    }else if (item.getState()==3){
                        item_state.setBackgroundResource(R.drawable.bg_fff_10dp_stroke_ff2294ff);
                        item_state.setText("已处理");
                        item_state.setTextColor(Color.parseColor("#ff2294ff"));
                    }
                }else {
                    item_state.setVisibility(GONE);
                }
                // The time text comes from tv2, not from a date field.
                item_time.setText(item.getTv2());
                break;
            case 1:
                // The view with id item_grid is cast to MyGridView before use.
                GridView grid = (MyGridView) helper.getView(R.id.item_grid);
                if (item.getTitle()!=null&&!item.getTitle().isEmpty())helper.setText(R.id.item_shop_name, item.getTitle());
                // A new MyAdapter is built from the item's list on every bind. getDatas() must
                // return an ArrayList, or this cast throws ClassCastException.
                ArrayList list = (ArrayList) item.getDatas();
                MyAdapter adapter = new MyAdapter(list, context);
                grid.setAdapter(adapter);
                // Both positions are read at tap time: position is the tapped cell inside the
                // grid, and getAdapterPosition is the row's current index. Together they tell the
                // host which image in which row was tapped.
                grid.setOnItemClickListener(((parent, view, position, id)-> itemClickListener.onItemClick(parent, view, position, helper.getAdapterPosition(), id)));
                break;

            case 2:
                if (item.getTitle()!=null&&!item.getTitle().isEmpty())helper.setText(R.id.item_shop_name, item.getTitle());
                TextView item_state1 = helper.getView(R.id.item_state);
                TextView item_tv1 = helper.getView(R.id.item_tv1);
                TextView item_tv2 = helper.getView(R.id.item_tv2);
                TextView item_content1 = helper.getView(R.id.item_content1);
                TextView item_content2 = helper.getView(R.id.item_content2);
                LinearLayout item_call = helper.getView(R.id.item_call);
                // The badge is shown for states 1 and 2, each with its own text, colour and
                // drawable, and hidden for state 3.
                if (item.getState() == 1) {
                    item_state1.setVisibility(VISIBLE);
                    item_state1.setText("已实名");
                    item_state1.setBackgroundResource(R.drawable.bg_1f2294ff_2dp_stroke_1dp_ff2294ff);
                    item_state1.setTextColor(Color.parseColor("#ff2294ff"));
                }else if (item.getState() == 2){
                    item_state1.setVisibility(VISIBLE);
                    item_state1.setText("未实名");
                    item_state1.setTextColor(Color.parseColor("#ffff6d6d"));
                    item_state1.setBackgroundResource(R.drawable.bg_1fff6d6d_2dp_stroke_1dp_ffff6d6d);

                }else if (item.getState() == 3)item_state1.setVisibility(GONE);
                // tv1 and tv2 are each hidden when their text is null or empty.
                if (TextUtils.isEmpty(item.getTv1()))item_tv1.setVisibility(GONE);
                else {
                    item_tv1.setVisibility(VISIBLE);
                    item_tv1.setText(item.getTv1());
                }
                if (TextUtils.isEmpty(item.getTv2()))item_tv2.setVisibility(GONE);
                else {
                    item_tv2.setVisibility(VISIBLE);
                    item_tv2.setText(item.getTv2());
                }
                if (TextUtils.isEmpty(item.getContent1()))item_content1.setVisibility(GONE);
                else {
                    // The layout's own text colours are saved once as a tag keyed by the view id,
                    // then restored on every bind before the highlight check below. For example, a
                    // view turned #FF2294FF for an 11-character repair row returns to its original
                    // colours when recycled for a row that does not qualify.
                    if (item_content1.getTag(R.id.item_content1) == null) item_content1.setTag(R.id.item_content1, item_content1.getTextColors());
                    item_content1.setTextColor((ColorStateList) item_content1.getTag(R.id.item_content1));
                    // Clearing the listener and clickability resets the view, so only rows that
                    // pass the check below get a click target again.
                    item_content1.setOnClickListener(null);
                    item_content1.setClickable(false);
                    // On repair or complaint rows, an 11-character content1 is registered with
                    // addOnClickListener and turned blue. This check assumes getExtra() has a
                    // "type" entry.
                    if (item.getExtra()!=null) {
                        if ((item.getExtra().get("type").toString().equals("报修")
                                ||item.getExtra().get("type").toString().equals("投诉表扬")) && item.getContent1().length() == 11) {
                            helper.addOnClickListener(R.id.item_content1);
                            item_content1.setTextColor(Color.parseColor("#FF2294FF"));
                        }
                    }
                    item_content1.setVisibility(VISIBLE);
                    item_content1.setText(item.getContent1());
                }
                // A null content2 hides both the tv2 label and content2. Any non-null value, even
                // an empty one, is shown trimmed.
                if (item.getContent2()!=null){
                    item_content2.setVisibility(VISIBLE);
                    // A mobile number has characters 3 to 6 replaced by "****", for example
                    // "13812345678" becomes "138****5678". The indices apply to the trimmed
                    // text.
                    if (CommonUtils.isMobile11(item.getContent2().trim())){
                        StringBuilder stringBuilder = new StringBuilder(item.getContent2().trim());
                        item_content2.setText(stringBuilder.replace(3,7,"****").toString());
                    }else {
                        item_content2.setText(item.getContent2().trim());
                    }
                }
                else {
                    item_tv2.setVisibility(GONE);
                    item_content2.setVisibility(GONE);
                }
                // The call area is shown and registered with addOnClickListener only for type 1.
                if (item.getType()==1){
                    item_call.setVisibility(VISIBLE);
                    helper.addOnClickListener(R.id.item_call);
                }
                else item_call.setVisibility(GONE);
                // Repair rows get wrap_content size with weight 0 on tv1 and tv2, replacing the
                // layout's own parameters for those two labels.
                if (item.getExtra()!= null){
                    if (item.getExtra().get("type").toString().equals("报修")){
                        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.weight=0;
                        item_tv2.setLayoutParams(params);
                        item_tv1.setLayoutParams(params);
                    }
                }
                break;
            case 7:
                // A non-empty handler name is shown in #333333. Otherwise the placeholder "请选择" is
                // shown in #C0C0C0.
                if (item.getHandlerName()!=null&&!item.getHandlerName().equals("")){
                    helper.setText(R.id.name,item.getHandlerName());
                    helper.setTextColor(R.id.name,Color.parseColor("#333333"));
                }else {
                    helper.setText(R.id.name,"请选择");
                    helper.setTextColor(R.id.name,Color.parseColor("#C0C0C0"));
                }
                // The ry view is a child-click target. The description's cursor stays hidden until
                // the field is touched.
                helper.addOnClickListener(R.id.ry);
                ((EditText)helper.getView(R.id.des)).setCursorVisible(false);

                // removeTaggedWatcher and addTaggedWatcher, both keyed by R.id.des, bracket the
                // setText call below. That way the text loaded for this item is set while this
                // bind's watcher is not yet attached.
                CommonUtils.removeTaggedWatcher((EditText)helper.getView(R.id.des), R.id.des);
                // A null description is written as "", so the field is cleared rather than left as
                // it was.
                if (item.getHandlerDes()!=null){
                    helper.setText(R.id.des,item.getHandlerDes());
                }else {
                    helper.setText(R.id.des,"");
                }
                ((EditText)helper.getView(R.id.des)).setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction()== MotionEvent.ACTION_DOWN){
                            ((EditText)helper.getView(R.id.des)).setCursorVisible(true);
                        }
                        return false;
                    }
                });
                // Every edit writes the full current text into the bound item, so the model holds
                // what was typed and a later bind shows it again through setText above.
                TextWatcher desWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setHandlerDes(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                CommonUtils.addTaggedWatcher((EditText)helper.getView(R.id.des), R.id.des, desWatcher);
                break;
            case 6:
                TextView item_tv3 = helper.getView(R.id.item_tv1);
                TextView item_tv4 = helper.getView(R.id.item_tv2);
                TextView item_tv5 = helper.getView(R.id.item_tv3);
                TextView item_tv6 = helper.getView(R.id.item_tv4);
                TextView item_content3 = helper.getView(R.id.item_content1);
                TextView item_content4 = helper.getView(R.id.item_content2);
                TextView item_content5 = helper.getView(R.id.item_content3);
                TextView item_content6 = helper.getView(R.id.item_content4);
                // content3 is always registered with addOnClickListener and shown in blue when it
                // is non-empty.
                helper.addOnClickListener(R.id.item_content3);
                // A non-empty tv1 is shown, and the three listed status strings are also coloured
                // #FA5051.
                if (TextUtils.isEmpty(item.getTv1()))item_tv3.setVisibility(GONE);
                else {
                    item_tv3.setVisibility(VISIBLE);
                    item_tv3.setText(""+item.getTv1());
                    String status = item.getTv1();
                    if (status.equals("待处理")||status.equals("处理中")
                            ||status.equals("已处理")) {
                        item_tv3.setTextColor(Color.parseColor("#FA5051"));
                    }
                }
                // An empty tv2, tv3 or tv4 hides both that label and its container item2, item3 or
                // item4. Non-empty text shows both.
                if (TextUtils.isEmpty(item.getTv2())){item_tv4.setVisibility(GONE);helper.getView(R.id.item2).setVisibility(GONE);}
                else {
                    // Each optional container is switched on through setVisible only when its label
                    // has text.
                    helper.setVisible(R.id.item2, true);
                    item_tv4.setVisibility(VISIBLE);
                    item_tv4.setText(item.getTv2());
                }
                if (TextUtils.isEmpty(item.getTv3())){item_tv5.setVisibility(GONE);helper.getView(R.id.item3).setVisibility(GONE);}
                else {
                    helper.setVisible(R.id.item3, true);
                    item_tv5.setVisibility(VISIBLE);
                    item_tv5.setText(item.getTv3());
                }
                if (TextUtils.isEmpty(item.getTv4())){item_tv6.setVisibility(GONE);helper.getView(R.id.item4).setVisibility(GONE);}
                else {
                    helper.setVisible(R.id.item4, true);
                    item_tv6.setVisibility(VISIBLE);
                    item_tv6.setText(item.getTv4());
                }
                // The four content fields are each hidden when empty, independently of their
                // labels.
                if (TextUtils.isEmpty(item.getContent1()))item_content3.setVisibility(GONE);
                else {
                    item_content3.setVisibility(VISIBLE);
                    item_content3.setText(item.getContent1());
                }
                if (TextUtils.isEmpty(item.getContent2()))item_content4.setVisibility(GONE);
                else {
                    item_content4.setVisibility(VISIBLE);
                    item_content4.setText(item.getContent2());
                }
                if (TextUtils.isEmpty(item.getContent3()))item_content5.setVisibility(GONE);
                else {
                    item_content5.setVisibility(VISIBLE);
                    item_content5.setTextColor(Color.parseColor("#2294FF"));
                    item_content5.setText(item.getContent3());
                }
                if (TextUtils.isEmpty(item.getContent4()))item_content6.setVisibility(GONE);
                else {
                    item_content6.setVisibility(VISIBLE);
                    item_content6.setText(item.getContent4());
                }
                break;
            case 4:
                // top and bottom are set INVISIBLE rather than GONE, so they keep their space and
                // the row's layout does not shift.
                View top = helper.getView(R.id.item_top);
                View bottom = helper.getView(R.id.item_bottom);
                LinearLayout lin = helper.getView(R.id.repair_item_lin);
                TextView hx_item_name = helper.getView(R.id.repair_item_name);
                TextView hx_item_phone = helper.getView(R.id.repair_item_phone);
                TextView hx_item_content = helper.getView(R.id.repair_item_content);
                TextView hx_item_time = helper.getView(R.id.repair_item_time);
                TextView hx_item_title = helper.getView(R.id.repair_item_title);
                String title = item.getTitle();
                hx_item_title.setText(title);
                if (item.isTop()) {
                    top.setVisibility(VISIBLE);
                } else {
                    top.setVisibility(View.INVISIBLE);
                }
                if(item.isBottom()){
                    bottom.setVisibility(VISIBLE);
                } else {
                    bottom.setVisibility(View.INVISIBLE);
                }

                // The name/phone block is hidden only when both tv1 and tv2 are empty. The phone
                // is registered with addOnClickListener only when it is present.
                if(TextUtils.isEmpty(item.getTv1())&&TextUtils.isEmpty(item.getTv2())){
                    lin.setVisibility(GONE);
                } else {
                    lin.setVisibility(VISIBLE);
                    hx_item_name.setText(item.getTv1());
                    hx_item_phone.setText(item.getTv2());
                    if (!TextUtils.isEmpty(item.getTv2())){
                        helper.addOnClickListener(R.id.repair_item_phone);
                    }
                }
                // When the title is "已完成", lin is forced visible even if tv1 and tv2 were both
                // empty, and content becomes a click target. Every colour getter used here must
                // return a string Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                if ("已完成".equals(title)){
                    hx_item_content.setText(item.getContent1());
                    lin.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.repair_item_content);
                    hx_item_content.setTextColor(Color.parseColor(item.getContent1Colour()));
                    hx_item_title.setTextColor(Color.parseColor(item.getTitleColour()));
                    hx_item_time.setTextColor(Color.parseColor(item.getContent2Colour()));
                    hx_item_name.setText(item.getTv1());
                    hx_item_name.setTextColor(Color.parseColor(item.getTv1Colour()));
                    hx_item_time.setText(item.getContent2());
                }else {
                    // For any other title, content is not registered for clicks, and the name
                    // keeps the text set in the block above.
                    hx_item_title.setText(item.getTitle());
                    hx_item_content.setText(item.getContent1());
                    hx_item_time.setText(item.getContent2());
                    hx_item_title.setTextColor(Color.parseColor(item.getTitleColour()));
                    hx_item_content.setTextColor(Color.parseColor(item.getContent1Colour()));
                    hx_item_time.setTextColor(Color.parseColor(item.getContent2Colour()));
                    hx_item_name.setTextColor(Color.parseColor(item.getTv1Colour()));
                }

                break;


            case 3:
                ImageView item_head2 = helper.getView(R.id.item_head);
                TextView item_name2 = helper.getView(R.id.item_name);
                TextView item_address2 = helper.getView(R.id.item_address);
                TextView item_time1 = helper.getView(R.id.time);

                // Same avatar rule as type 0: a non-zero integer resource first, otherwise the
                // string source with glideOptions.
                if (item.getIntRes() != 0) Glide.with(context).load(item.getIntRes()).into(item_head2);
                else Glide.with(context).load(item.getStrRes()).apply(glideOptions).into(item_head2);
                if (item.getTitle()!=null&&!item.getTitle().isEmpty())helper.setText(R.id.item_shop_name, item.getTitle());
                item_name2.setText(item.getTv1());
                item_address2.setText(item.getTv2());
                // content2 goes through CommonUtils.formatTimeAgo before display.
                item_time1.setText(CommonUtils.formatTimeAgo(item.getContent2()));
                break;
            // Type 5 only sets the shop name, and only when the title is non-empty.
            case 5:
                if (item.getTitle()!=null&&!item.getTitle().isEmpty())helper.setText(R.id.item_shop_name, item.getTitle());
        }

    }

    /**
     * The listener is called from type-1 grid cell taps. Set it before those rows can be tapped.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * position is the tapped cell within the grid, and adapterPosition is the row holding that
     * grid.
     */
    public interface ItemClickListener{
        void onItemClick(AdapterView<?> parent, View v, int position,int adapterPosition,long id);
    }
}
