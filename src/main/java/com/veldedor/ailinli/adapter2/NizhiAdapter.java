/*
 * Binds article items to rows with title, source, view count and like count, then chooses between
 * a cover image and a text snippet. With a cover url, the cover shows and the time view is hidden.
 * Without one, the cover is hidden and the time view carries newContent when it is present.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.NizhiItemBean;

import java.util.List;

public class NizhiAdapter extends BaseQuickAdapter<NizhiItemBean, BaseViewHolder> {
    Activity activity;

    public NizhiAdapter(Activity activity, int res, @Nullable List<NizhiItemBean> data) {
        super(res, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NizhiItemBean item) {
        //设置名字
        helper.setText(R.id.name, item.getArticleTitle());

        //设置来源
        helper.setText(R.id.time4, item.getContentSource());

        //设置浏览
        helper.setText(R.id.time5, item.getBrowseNum() + "浏览");

        //设置赞
        helper.setText(R.id.time6, item.getGiveLikeNum() + "赞");

        //设置封面
        if (item.getMainPictureUrl() == null||item.getMainPictureUrl().isEmpty()) {
            //隐藏封面
            helper.setGone(R.id.header2, false);
            //判断是否含有其他数据
            if (item.getNewContent() ==  null||item.getNewContent().isEmpty()){
                // The time view holds newContent here, and it is hidden when that text is null or
                // empty.
                helper.setGone(R.id.time, false);

            }else{
                helper.setGone(R.id.time, true);
                helper.setText(R.id.time, item.getNewContent());

            }

        } else {
            helper.setGone(R.id.header2, true);
            //显示封面
            Glide.with(activity).load(item.getMainPictureUrl()).into((ImageView) helper.getView(R.id.header2));
            // Cover and snippet never show together, because a cover always hides the time view.
            helper.setGone(R.id.time, false);
        }


    }
}
