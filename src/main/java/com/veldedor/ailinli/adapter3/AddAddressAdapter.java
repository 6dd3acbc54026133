/*
 * Binds each AddAddressModel to a list row: the row's image shows only when isType1() is true, and
 * the title shows the model's name.
 */
package com.veldedor.ailinli.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.myHouse.model.AddAddressModel;

import java.util.List;

public class AddAddressAdapter extends BaseQuickAdapter<AddAddressModel, BaseViewHolder> {


    public AddAddressAdapter(int layoutResId, @Nullable List<AddAddressModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddAddressModel item) {
        ImageView view = helper.getView(R.id.add_address_item_img);
        // Rows are recycled, so the GONE branch is needed to hide an image left visible by an
        // earlier flagged item; GONE rather than INVISIBLE also frees the image's space.
        if (item.isType1()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.add_address_item_title)).setText(item.getName());
    }
}
