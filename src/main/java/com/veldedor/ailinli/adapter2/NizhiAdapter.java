package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.NizhiItemBean;

import java.util.List;

/**
 * Binds an article row: title, source, browse and like counts, and either a cover image or the
 * newContent text.
 */
public class NizhiAdapter extends c_2<NizhiItemBean, f> {
    Activity activity;

    public NizhiAdapter(Activity activity, int res, @Nullable List<NizhiItemBean> data) {
        super(res, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, NizhiItemBean item) {
        //设置名字
        helper.a(R.id.name, item.getArticleTitle());

        //设置来源
        helper.a(R.id.time4, item.getContentSource());

        //设置浏览
        helper.a(R.id.time5, item.getBrowseNum() + "浏览");

        //设置赞
        helper.a(R.id.time6, item.getGiveLikeNum() + "赞");

        //设置封面
        if (item.getMainPictureUrl() == null||item.getMainPictureUrl().isEmpty()) {
            //隐藏封面
            helper.b(R.id.header2, false);
            //判断是否含有其他数据
            if (item.getNewContent() ==  null||item.getNewContent().isEmpty()){
                // Without a cover, time is passed false when newContent is null or empty;
                // otherwise time shows newContent.
                helper.b(R.id.time, false);

            }else{
                helper.b(R.id.time, true);
                helper.a(R.id.time, item.getNewContent());

            }

        } else {
            helper.b(R.id.header2, true);
            //显示封面
            d_2.a(activity).a(item.getMainPictureUrl()).a((ImageView) helper.c(R.id.header2));
            // With a cover, time is always passed false, so newContent is shown only on rows
            // without a cover.
            helper.b(R.id.time, false);
        }


    }
}
