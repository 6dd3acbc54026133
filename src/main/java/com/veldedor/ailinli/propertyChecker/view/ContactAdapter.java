/*
 * Binds each ContactItem into a list row: the name and phone go into two text views, the letter
 * header is shown or hidden by isShowLetters and filled from getLetters, and the row background
 * switches between a highlighted and a plain oval by the item's selection flag.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.propertyChecker.model.ContactItem;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactItem, BaseViewHolder> {

    private Context context;

    public ContactAdapter(int layoutResId, @Nullable List<ContactItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactItem item) {
        helper.setText(R.id.fragment_team_main_list_item_creator, item.getName());
        helper.setText(R.id.num, item.getPhone());
        helper.setVisible(R.id.feter, item.isShowLetters());
        helper.setText(R.id.feter, item.getLetters());
        // Both branches set the background because rows are reused, so a row that once showed a
        // selected item must be reset to the plain oval.
        if (item.getSelect()){

            helper.setBackgroundRes(R.id.item_id, R.drawable.oval_click);
        }else {
            helper.setBackgroundRes(R.id.item_id, R.drawable.oval);
        }
    }
}
