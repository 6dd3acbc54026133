/*
 * Builds a publish form from PublishModel rows: title and body editors, an image grid, option
 * lines (switch, price, phone or condition tick) and a hot-tag picker. Editable fields write back
 * into their own model through setContent as the user types, so the host reads the entered values
 * from the data list. Grid taps are forwarded through OnGridItemClickListener with both the cell
 * and the row position. Tags come in through setTags and selections go out through
 * getSelectedItems, both sharing the tags list and the selection set reported by the HOT row.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.MyGridView;
import com.veldedor.ailinli.group.model.PublishModel;
import com.veldedor.ailinli.utils.CommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PublishAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<PublishModel,com.chad.library.adapter.base.BaseViewHolder>{
    private Activity activity;
    /**
     * This is the list the tag adapter wraps, so setTags refills it in place rather than replacing
     * the reference.
     */
    List<String>tags = new ArrayList<>();
    /**
     * Stays null until the flow layout first reports a selection.
     */
    Set<Integer> selectedPositions;
    /**
     * Called from every image-grid tap, so it must be set before the grid can be tapped.
     */
    private OnGridItemClickListener itemClickListener;
    LayoutInflater inflater;
    /**
     * Holds the adapter from the most recent HOT bind and is null until that row has been bound.
     */
    com.zhy.view.flowlayout.TagAdapter tagAdapter;
    public PublishAdapter(List<PublishModel>data,Activity activity) {
        super(data);
        this.activity=activity;
        inflater = LayoutInflater.from(activity);
        addItemType(PublishModel.TITLE_EDIT, R.layout.activity_pubilsh_item_title_edit);
        addItemType(PublishModel.EDIT, R.layout.activity_pubilsh_item_edit);
        addItemType(PublishModel.IMG, R.layout.activity_pubilsh_item_img);
        addItemType(PublishModel.LIN, R.layout.activity_pubilsh_item_lin);
        addItemType(PublishModel.HOT, R.layout.activity_pubilsh_hot_tag);
    }

    /**
     * Maps the selected indices to tag strings; for example, tags [a, b, c] with {0, 2} selected
     * give [a, c], in the set's iteration order. Before any selection, the result is an empty
     * list.
     */
    public ArrayList<String> getSelectedItems() {
        ArrayList<String>taglist = new ArrayList<>();
        if(selectedPositions!= null) {
            for (Integer index : selectedPositions) {
                taglist.add(tags.get(index));
            }
        }
        return taglist;
    }
    /**
     * Copies the given tags into the shared list; the flow layout is refreshed only if the HOT row
     * has already built its adapter, otherwise the new tags appear when the row is first bound.
     */
    public void setTags(List<String>tags){
        this.tags.clear();
        this.tags.addAll(tags);
        if(tagAdapter!=null) {
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, PublishModel item) {
        int type = helper.getItemViewType();
        switch (type){
            case PublishModel.TITLE_EDIT:
                EditText editText = helper.getView(R.id.editText);
                // The previous watcher is removed before the text is restored, so restoring this
                // row's text on a recycled EditText cannot write into the model of the row it last
                // showed.
                CommonUtils.removeTaggedWatcher(editText, R.id.editText);
                String hint1 = item.getEditHint();
                String content1 = item.getContent();
                // Hint and saved content are both applied when present, as in type 0 below.
                if(!TextUtils.isEmpty(hint1)) {
                    editText.setHint(hint1);
                }
                if(!TextUtils.isEmpty(content1)){
                    editText.setText(content1);
                }
                // The new watcher is attached after setText, so restoring the saved text does not
                // fire it.
                CommonUtils.addTaggedWatcher(editText, R.id.editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Content is stored trimmed; for example, typing "  hi " stores "hi".
                        item.setContent(s.toString().trim());
                    }
                });
                break;
            case PublishModel.EDIT:
                EditText editText2 = helper.getView(R.id.editText);
                CommonUtils.removeTaggedWatcher(editText2, R.id.editText);
                String hint = item.getEditHint();
                String content2 = item.getContent();
                // Hint and saved content are both applied when present.
                if(!TextUtils.isEmpty(hint)) {
                    editText2.setHint(hint);
                }
                if(!TextUtils.isEmpty(content2)) {
                editText2.setText(content2);
            }
                CommonUtils.addTaggedWatcher(editText2, R.id.editText, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setContent(s.toString().trim());
                    }
                });
                break;
            case PublishModel.IMG:
                MyGridView gridView = helper.getView(R.id.item_grid);
                // 60dp is converted to pixels and passed as both the width and the height,
                // together with the add-picture drawable.
                int w = DensityUtils.dip2px(activity,60f);
                PublishImageAdapter adapter = new PublishImageAdapter(activity,item.getGrids(),w,w,R.mipmap.tianjiatupina);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position is the tapped grid cell, and helper.getAdapterPosition()
                        // identifies which IMG row of this list holds the grid.
                        itemClickListener.onGridItemClick(parent, view, position, helper.getAdapterPosition(),id);
                    }
                });
                break;
            case PublishModel.LIN:
                helper.setText(R.id.title,item.getTitle());
                int linType = item.getLinType();
                // Type 1 shows only the switch; toggling it goes through the host's child-click
                // listener.
                if(linType==1){
                    helper.setGone(R.id.item_switch,true);
                    helper.setGone(R.id.item_price,false);
                    helper.setGone(R.id.item_img_phone,false);
                    helper.setGone(R.id.item_gou,false);
                    helper.addOnClickListener(R.id.item_switch);
                }else if(linType == 2){
                    helper.setGone(R.id.item_price,true);
                    helper.setGone(R.id.item_switch,false);
                    helper.setGone(R.id.item_img_phone,false);
                    helper.setGone(R.id.item_gou,false);
                    EditText item_price = helper.getView(R.id.item_edit_price);
                    CommonUtils.removeTaggedWatcher(item_price, R.id.item_edit_price);
                    CommonUtils.addTaggedWatcher(item_price, R.id.item_edit_price, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setContent(s.toString().trim());
                        }
                    });
                    // The watcher is already attached here, so restoring the text fires it once
                    // and stores the value back in trimmed form.
                    String content = item.getContent();
                    if(!TextUtils.isEmpty(content)) {
                        item_price.setText(content);
                    }
                }else if(linType == 3){
                    helper.setGone(R.id.item_switch,false);
                    helper.setGone(R.id.item_price,false);
                    helper.setGone(R.id.item_gou,false);
                    helper.setGone(R.id.item_img_phone,true);
                    EditText phoneEdit = helper.getView(R.id.item_img_phone);
                    CommonUtils.removeTaggedWatcher(phoneEdit, R.id.item_img_phone);
                    CommonUtils.addTaggedWatcher(phoneEdit, R.id.item_img_phone, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            item.setContent(s.toString().trim());
                        }
                    });
                    String content = item.getContent();
                    if(!TextUtils.isEmpty(content)) {
                        phoneEdit.setText(content);
                    }
                }else if(linType == 4){
                    helper.setGone(R.id.item_switch,false);
                    helper.setGone(R.id.item_img_phone,false);
                    helper.setGone(R.id.item_price,false);
                    helper.setGone(R.id.item_gou,true);
                    // A null content or "全新" (brand new) shows the ticked icon, so an untouched
                    // item counts as brand new; any other value shows the unticked icon.
                    if(item.getContent()==null||"全新".equals(item.getContent())){
                        ((ImageView)helper.getView(R.id.item_gou)).setImageResource(R.mipmap.el_button_icon_success);
                    }else {
                        ((ImageView)helper.getView(R.id.item_gou)).setImageResource(R.mipmap.weixuanzhong);
                    }
                // Tick taps go to the host, which is expected to change the content and rebind the
                // row.
                helper.addOnClickListener(R.id.item_gou);
                }
                break;
            case PublishModel.HOT:
                final TagFlowLayout tagLayout = helper.getView(R.id.id_flowlayout);
                // A new TagAdapter over the shared tags list is made on each bind and kept in the
                // field, so a later setTags can refresh it.
                tagAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(tags) {
                    @Override
                    public void unSelected(int position, View view) {
                        // The base behaviour runs first, and then the tag is restyled as
                        // unselected with grey text and the plain outline background.
                        super.unSelected(position, view);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#C0C0C0"));
                        view.setBackgroundResource(R.drawable.hot_0fff_18dp_stroke_d7d7d);
                    }
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflated against tagLayout without being attached, because the flow
                        // layout adds the returned view itself.
                        TextView tv = (TextView) inflater.inflate(R.layout.activity_pubilsh_hot_tag_item,
                                tagLayout, false);
                        tv.setText(s);
                        return tv;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        // Selected tags get blue text and the highlighted outline background, the
                        // reverse of unSelected.
                        super.onSelected(position, view);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#2294FF"));
                        view.setBackgroundResource(R.drawable.hot2_0fff_18dp_stroke_d7d7d);
                    }
                };
                tagLayout.setAdapter(tagAdapter);
                tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // Keeps the layout's selection set as it is, without copying it;
                        // getSelectedItems reads it later to resolve tag strings.
                        selectedPositions = selectPosSet;
                    }
                });
                break;
        }
    }
    // 设置GridView item点击监听器的方法
    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.itemClickListener = listener;
    }
    // 回调接口
    public interface OnGridItemClickListener {
        /**
         * position1 is the grid cell and position2 is the row position in this adapter, as passed
         * in the grid's click handler.
         */
        public void onGridItemClick(AdapterView<?> parent, View view, int position1,int position2, long id);
    }
}
