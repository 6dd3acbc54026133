/*
 * Shows chat messages as "name:" followed by the text, choosing between two row layouts by each
 * TalkMsg's item type, 0 or 1; convert binds both layouts the same way, so each must contain name
 * and info views.
 */
package com.veldedor.ailinli.adapter2;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.TalkMsg;

import java.util.List;

public class GroupMoodAdapter extends BaseMultiItemQuickAdapter<TalkMsg, BaseViewHolder> {

    public GroupMoodAdapter(@Nullable List<TalkMsg> data) {
        super(data);
        addItemType(0, R.layout.group_mood_item2);
        addItemType(1, R.layout.group_mood_item3);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkMsg item) {
        helper.setText(R.id.name, item.getName() + ":");
        helper.setText(R.id.info, item.getInfo());
    }
}
