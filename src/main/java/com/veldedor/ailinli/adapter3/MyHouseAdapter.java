/*
 * Renders each house-owner record as a list row with the owner name, a role label picked from the
 * owner type, the phone number with its middle digits masked, an icon and card background picked
 * from the status, and the address. Only the item passed to convert is read, so each row depends
 * on nothing but its own record.
 */
package com.veldedor.ailinli.adapter3;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.myHouse.model.MyHouseItemModel;

import java.util.List;

public class MyHouseAdapter extends BaseQuickAdapter<MyHouseItemModel, BaseViewHolder> {

    private Context context;
    private List<MyHouseItemModel> items;

    public MyHouseAdapter(int layoutResId, @Nullable List<MyHouseItemModel> data, Context context) {
        super(layoutResId, data);
        this.items = data;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyHouseItemModel item) {
        ((TextView) helper.getView(R.id.my_house_name)).setText(item.getOwnerName());
        TextView textView = helper.getView(R.id.my_house_type);
        // Types 1, 2 and 3 map to the owner, tenant and family-member labels; any other type
        // leaves the label's text unchanged.
        if (item.getOwnerType() == 1) {
            textView.setText("房主");
        } else if (item.getOwnerType() == 2) {
            textView.setText("租户");
        } else if (item.getOwnerType() == 3) {
            textView.setText("家属");
        }
        TextView timeTxt = helper.getView(R.id.my_house_phone);
        //截取指定区域数字
        // 非正则方式
        String str = item.getOwnerPhone();
        // Masks characters 3 to 6, so "12345678901" becomes "123****8901". A null phone shows as
        // empty, and one shorter than 3 characters unmasked. One of 3 to 6 characters ends in the
        // stars, so "12345" becomes "123****".
        if (str == null) {
            str = "";
        }
        StringBuffer sb = new StringBuffer(str);
        if (sb.length() >= 3) {
            // StringBuffer.replace cuts the end index down to the length, so a string of 3 to 6
            // characters needs no further check; only a start past the length would throw, which
            // the minimum of 3 prevents.
            sb.replace(3, 7, "****");
        }
        timeTxt.setText(sb);
        // Status 1, 2 and 3 each set an icon on R.id.renzheng and a background on R.id.item;
        // status 3 reuses the weirenzheng_card background of status 1, and any other status
        // changes neither view.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.renzheng, R.mipmap.weirenzheng);
            helper.setBackgroundRes(R.id.item, R.mipmap.weirenzheng_card);
        } else if (item.getStatus() == 2) {
            helper.setImageResource(R.id.renzheng, R.mipmap.yirenzheng);
            helper.setBackgroundRes(R.id.item, R.mipmap.yirenzheng_card);
        } else if (item.getStatus() == 3) {
            helper.setImageResource(R.id.renzheng, R.mipmap.yibohui);
            helper.setBackgroundRes(R.id.item, R.mipmap.weirenzheng_card);
        }

        ((TextView) helper.getView(R.id.my_house_address)).setText(item.getAddress());
    }
}
