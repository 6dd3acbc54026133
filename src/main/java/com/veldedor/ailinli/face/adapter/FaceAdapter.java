/*
 * Shows a list of MyFaceModel items in which each item's getItemType value picks both the row
 * layout and the title color. Type 0 uses faceitem with a near-black title, and type 1 uses
 * faceitem_add with a blue title.
 */
package com.veldedor.ailinli.face.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.me.model.MyFaceModel;

import java.util.List;

public class FaceAdapter extends BaseMultiItemQuickAdapter<MyFaceModel, BaseViewHolder> {

    public FaceAdapter(@Nullable List<MyFaceModel> data) {
        super(data);
        // The codes registered here must match what getItemType returns. Both layouts need a view
        // with id add_address_item_title, because convert writes to that id for either type.
        addItemType(0, R.layout.faceitem);
        addItemType(1, R.layout.faceitem_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFaceModel item) {
        // A type other than 0 or 1 matches no case, so that row is left unbound.
        switch (item.getItemType()) {
            case 0:
                helper.setTextColor(R.id.add_address_item_title, Color.parseColor("#FF252525"));
                helper.setText(R.id.add_address_item_title,item.getFaceName());
                break;
            case 1:
                helper.setText(R.id.add_address_item_title,item.getFaceName());
                helper.setTextColor(R.id.add_address_item_title,Color.parseColor("#2294FF"));
                break;
        }
    }
}
