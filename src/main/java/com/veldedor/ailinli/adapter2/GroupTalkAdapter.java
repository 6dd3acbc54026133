/*
 * Binds TalkMsg items to two row layouts chosen by item type. Both get name, text, avatar and,
 * when present, a formatted time, while type 0 rows also show a count. Avatars are fetched with no
 * disk or memory caching and fall back to head_sculpture on error.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class GroupTalkAdapter extends BaseMultiItemQuickAdapter<TalkMsg, BaseViewHolder> {

    Activity activity;
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).error(R.mipmap.head_sculpture);

    public GroupTalkAdapter(Activity activity,@Nullable List<TalkMsg> data) {
        super(data);
        this.activity = activity;

        addItemType(0, R.layout.group_details_item);
        addItemType(1, R.layout.group_details_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkMsg item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.info, item.getInfo());
        // An empty time string skips the call, so the time view keeps whatever the layout or a
        // recycled row last held.
        if (!item.getTime().isEmpty()) {
            helper.setText(R.id.time, DateUtils.formatTimestamp(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        // Only the type 0 layout has a count view; type 1 needs nothing extra.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.count, "" + item.getCount());
                break;
            case 1:
                break;
        }

        Glide.with(activity).load(item.getHead()).apply(requestOptions).into((ImageView) helper.getView(R.id.head));
    }
}
