package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

/**
 * Binds NizhiItemBean rows, and the row's view type decides which fields are written. The view
 * types are title, body, image, discussion header and discussion item.
 */
public class NizhiAdapter2 extends com.chad.library.b.a.b_2<NizhiItemBean, com.chad.library.b.a.f> {
    Activity activity;
    com.bumptech.glide.request.g requestOptions = new com.bumptech.glide.request.g().a(com.bumptech.glide.load.engine.h.b).b(true).b(R.mipmap.head_sculpture);

    public NizhiAdapter2(Activity activity, @Nullable List<NizhiItemBean> data) {
        super(data);
        this.activity = activity;
        // DiscussTitle has no branch in the bind method, so no item data is ever written into its
        // rows.
        b(NizhiItemBean.Title, R.layout.group_market_nizhi_item);
        b(NizhiItemBean.Detail, R.layout.group_market_nizhi_item2);
        b(NizhiItemBean.Image, R.layout.group_market_img);
        b(NizhiItemBean.DiscussTitle, R.layout.group_market_discuss_title_item);
        b(NizhiItemBean.DiscussItem, R.layout.group_market_discuss_item);
    }

    @Override
    protected void a(final com.chad.library.b.a.f helper, NizhiItemBean item) {
        // The dispatch uses the row's view type. A type with no branch below keeps whatever its
        // layout shows.
        int type = helper.getItemViewType();
        if (type == NizhiItemBean.Title) {
            helper.a(R.id.textView24, item.getArticleTitle());
            helper.a(R.id.textView15, item.getContentSource());
            helper.a(R.id.textView40, DateUtils.formatTimestamp(item.getGmtCreate() + "", "YY-MM-dd"));
        } else if (type == NizhiItemBean.Detail) {
            helper.a(R.id.textView24, item.getContent());
        } else if (NizhiItemBean.Image == type) {
            com.bumptech.glide.d_2.a(activity).a(item.getMainPictureUrl()).a((ImageView) helper.c(R.id.imageView22));
        }else if(NizhiItemBean.DiscussItem == type){
            helper.a(R.id.childreplay);
            helper.a(R.id.commentzan);
            helper.a(R.id.name, item.getCommentListBean().getUserName());
            // A null or empty picture URL falls back to the default head image. A recycled header
            // therefore never keeps the previous commenter's picture.
            if (item.getCommentListBean().getUserPic() != null && !item.getCommentListBean().getUserPic().equals("")) {
                com.bumptech.glide.d_2.a(activity).a(item.getCommentListBean().getUserPic()).a((ImageView) helper.c(R.id.header));
            } else {
                com.bumptech.glide.d_2.a(activity).a(R.mipmap.head_sculpture).a((ImageView) helper.c(R.id.header));
            }
            helper.a(R.id.textView37, item.getCommentListBean().getContent());
            if (!(item.getCommentListBean().getGmtCreate() + "").isEmpty()) {
                helper.a(R.id.area, DateUtils.formatTimestamp(item.getCommentListBean().getGmtCreate() + "", "yyyy-MM-dd HH:mm:ss"));
            }
            // Both branches load an icon, so the thumbs-up state of a recycled row is always
            // overwritten.
            if (item.getCommentListBean().isThumbsUp()) {
                com.bumptech.glide.d_2.a(activity).a(R.mipmap.linliquan_dianzan_red).a((ImageView) helper.c(R.id.imageView26));
            } else {
                com.bumptech.glide.d_2.a(activity).a(R.mipmap.linliquan_dianzan).a((ImageView) helper.c(R.id.imageView26));
            }
            helper.a(R.id.zan, item.getCommentListBean().getThumbsUpNumber() + "");
            helper.a(R.id.msg, item.getCommentListBean().getCommentNumber() + "");

            // R.id.zi is set false first and true only when child comments exist. Without this, a
            // recycled row would carry over the previous comment's reply state.
            helper.b(R.id.zi, false);
            helper.a(R.id.childreplay);
            helper.a(R.id.commentzan);
            // Null and empty child lists are treated alike. A new ChildCommentAdapter is built on
            // every bind of a discussion item.
            if (item.getCommentListBean().getChildCommentList() != null && item.getCommentListBean().getChildCommentList().size() != 0) {
                helper.b(R.id.zi, true);
                RecyclerView rv = helper.c(R.id.recycleritem);
                ChildCommentAdapter adapter = new ChildCommentAdapter(activity,R.layout.activity_replay_item,item.getCommentListBean().getChildCommentList());
                rv.setAdapter(adapter);
                adapter.a(rv);
                rv.setLayoutManager(new LinearLayoutManager(activity));
            }
        }
    }
}
