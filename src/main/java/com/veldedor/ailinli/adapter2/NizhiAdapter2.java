/*
 * Lays out an article detail screen as one flat list of typed rows: a title header, body text, the
 * main picture, a discussion header and comment rows. The constructor maps each NizhiItemBean type
 * constant to its layout, and convert branches on the view type, reading only the fields that row
 * needs. Comment rows register reply and like taps as child clicks for the host and nest a
 * ChildCommentAdapter when replies exist. DiscussTitle rows have a layout but no binding branch,
 * so they show only what their layout contains.
 */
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

public class NizhiAdapter2 extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<NizhiItemBean, com.chad.library.adapter.base.BaseViewHolder> {
    Activity activity;
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);

    public NizhiAdapter2(Activity activity, @Nullable List<NizhiItemBean> data) {
        super(data);
        this.activity = activity;
        addItemType(NizhiItemBean.Title, R.layout.group_market_nizhi_item);
        addItemType(NizhiItemBean.Detail, R.layout.group_market_nizhi_item2);
        addItemType(NizhiItemBean.Image, R.layout.group_market_img);
        addItemType(NizhiItemBean.DiscussTitle, R.layout.group_market_discuss_title_item);
        addItemType(NizhiItemBean.DiscussItem, R.layout.group_market_discuss_item);
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, NizhiItemBean item) {
        int type = helper.getItemViewType();
        if (type == NizhiItemBean.Title) {
            helper.setText(R.id.textView24, item.getArticleTitle());
            helper.setText(R.id.textView15, item.getContentSource());
            // The creation time is turned into a string and then formatted as a short date, for
            // example "24-03-05".
            helper.setText(R.id.textView40, DateUtils.formatTimestamp(item.getGmtCreate() + "", "yy-MM-dd"));
        } else if (type == NizhiItemBean.Detail) {
            helper.setText(R.id.textView24, item.getContent());
        } else if (NizhiItemBean.Image == type) {
            // Image rows load only getMainPictureUrl, with no placeholder and no fallback image.
            com.bumptech.glide.Glide.with(activity).load(item.getMainPictureUrl()).into((ImageView) helper.getView(R.id.imageView22));
        }else if(NizhiItemBean.DiscussItem == type){
            // Reply and like taps are reported to the host's child-click listener, which decides
            // what to do with them.
            helper.addOnClickListener(R.id.childreplay);
            helper.addOnClickListener(R.id.commentzan);
            helper.setText(R.id.name, item.getCommentListBean().getUserName());
            // A null or empty avatar string falls back to the bundled head image.
            if (item.getCommentListBean().getUserPic() != null && !item.getCommentListBean().getUserPic().equals("")) {
                com.bumptech.glide.Glide.with(activity).load(item.getCommentListBean().getUserPic()).into((ImageView) helper.getView(R.id.header));
            } else {
                com.bumptech.glide.Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.header));
            }
            helper.setText(R.id.textView37, item.getCommentListBean().getContent());
            if (!(item.getCommentListBean().getGmtCreate() + "").isEmpty()) {
                // Comment times use the full "yyyy-MM-dd HH:mm:ss" form, unlike the short date on
                // the title row.
                helper.setText(R.id.area, DateUtils.formatTimestamp(item.getCommentListBean().getGmtCreate() + "", "yyyy-MM-dd HH:mm:ss"));
            }
            // The like icon is chosen from the comment's thumbs-up flag: red when liked, plain
            // otherwise.
            if (item.getCommentListBean().isThumbsUp()) {
                com.bumptech.glide.Glide.with(activity).load(R.mipmap.linliquan_dianzan_red).into((ImageView) helper.getView(R.id.imageView26));
            } else {
                com.bumptech.glide.Glide.with(activity).load(R.mipmap.linliquan_dianzan).into((ImageView) helper.getView(R.id.imageView26));
            }
            helper.setText(R.id.zan, item.getCommentListBean().getThumbsUpNumber() + "");
            helper.setText(R.id.msg, item.getCommentListBean().getCommentNumber() + "");

            // The reply block is hidden first, so a recycled row that showed replies before does
            // not keep them when this comment has none.
            helper.setGone(R.id.zi, false);
            helper.addOnClickListener(R.id.childreplay);
            helper.addOnClickListener(R.id.commentzan);
            // The block is shown again only for a non-null, non-empty child list.
            if (item.getCommentListBean().getChildCommentList() != null && item.getCommentListBean().getChildCommentList().size() != 0) {
                helper.setGone(R.id.zi, true);
                RecyclerView rv = helper.getView(R.id.recycleritem);
                // Each bind creates a new ChildCommentAdapter over this comment's replies, using
                // the reply row layout.
                ChildCommentAdapter adapter = new ChildCommentAdapter(activity,R.layout.activity_replay_item,item.getCommentListBean().getChildCommentList());
                rv.setAdapter(adapter);
                adapter.bindToRecyclerView(rv);
                // The layout manager is replaced on each bind, the same way as the adapter.
                rv.setLayoutManager(new LinearLayoutManager(activity));
            }
        }
    }
}
