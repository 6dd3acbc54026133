package com.veldedor.ailinli.adapter2;

import androidx.annotation.Nullable;

import com.chad.library.b.a.b_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.TalkMsg;

import java.util.List;

/**
 * Both view types bind the same two fields.
 */
public class GroupMoodAdapter extends b_2<TalkMsg, f> {

    public GroupMoodAdapter(@Nullable List<TalkMsg> data) {
        super(data);
        b(0, R.layout.group_mood_item2);
        b(1, R.layout.group_mood_item3);
    }

    @Override
    protected void a(f helper, TalkMsg item) {
        // A colon is appended, so "name" shows as "name:".
        helper.a(R.id.name, item.getName() + ":");
        helper.a(R.id.info, item.getInfo());
    }
}
