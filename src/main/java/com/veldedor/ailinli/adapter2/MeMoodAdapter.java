/*
 * Binds the user's own mood posts into list rows: avatar, first personal label, text, time, like
 * and comment counts, a three-column thumbnail grid, nested comment replies and topic tags. The
 * content, like area, comment area and reply list forward their clicks to the adapter's
 * child-click listener. Thumbnails and topic tags instead start PhotoViewActivity or TopicActivity
 * directly through the held activity. Each bind builds new nested adapters from the item's
 * comma-separated image and label strings.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.group.model.CommentTalkConverter;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.group.view.TopicActivity;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MeMoodAdapter extends BaseQuickAdapter<MeMoodModel, BaseViewHolder> {
    /**
     * Avatar requests bypass both disk and memory cache, so a picture changed at the same url is
     * fetched again, and a failed load shows the default head image.
     */
    com.bumptech.glide.request.RequestOptions imageOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    private Activity activity;

    public MeMoodAdapter(int layoutResId, @Nullable List<MeMoodModel> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;


    }

    @Override
    protected void convert(final BaseViewHolder helper, MeMoodModel item) {
        //显示头像
        if (item.getUserPic() != null && !item.getUserPic().equals("")) {
            // A null or empty pic loads the bundled default without imageOptions; only real urls
            // use the cache-bypassing options.
            Glide.with(activity).load(item.getUserPic()).apply(imageOptions).into((ImageView) helper.getView(R.id.header));
        } else {
            Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.header));
        }

        //显示标签
        if (item.getPersonalLabels() == null || item.getPersonalLabels().length == 0) {
            // With no labels, both label views are hidden; otherwise only the first label is
            // shown.
            helper.setGone(R.id.tag, false);
            helper.setGone(R.id.tag_img, false);
        } else {
            // A first label that contains "http" is treated as an image url and loaded into
            // tag_img, and any other text goes into the tag text view.
            if (item.getPersonalLabels()[0].contains("http")) {
                helper.setGone(R.id.tag, false);
                helper.setGone(R.id.tag_img, true);
                Glide.with(activity)
                        .load(item.getPersonalLabels()[0])
                        .into((ImageView) helper.getView(R.id.tag_img));
            } else {
                helper.setGone(R.id.tag, true);
                helper.setGone(R.id.tag_img, false);
                helper.setText(R.id.tag, item.getPersonalLabels()[0]);
            }
        }

        //显示名字
        helper.setText(R.id.name, item.getUserName());
        //显示地址
        helper.setText(R.id.area, item.getCommunityName());
        //显示文字
        helper.setText(R.id.content, item.getContent()).addOnClickListener(R.id.content);
        //判断是否有内容
        if (item.getContent() == null || item.getContent().isEmpty()) {
            // A null or empty content is hidden as gone, so the empty text view takes no space in
            // the row.
            helper.setGone(R.id.content, false);
        } else {
            helper.setGone(R.id.content, true);
        }
        //显示时间
        helper.setText(R.id.time, DateUtils.formatTimestamp(item.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
        //赞
        helper.setText(R.id.zan, item.getClickNumber() + "");
        //留言
        helper.setText(R.id.msg, item.getCommentNumber() == 0 ? "留言" : item.getCommentNumber() + "");

        //赞是否选中
        if (item.getThumbsUp()) {
            //点赞

            helper.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan_red);
        } else {
            //未点赞

            helper.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan);
        }

        // These two areas report taps to the adapter's child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.zanlayot);
        helper.addOnClickListener(R.id.msgloayou);


        RecyclerView pics = helper.getView(R.id.pics);
        // A new three-column vertical grid manager is set on every bind.
        pics.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));


        // Spacing is added only when the grid has no decoration yet, or when its first slot is
        // null, so rebinding a recycled row does not stack another LinearSpacingDecoration.
        if (pics.getItemDecorationCount() > 0) {
            if (pics.getItemDecorationAt(0) == null) {
                pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
            }
        } else {
            pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
        }

        if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
            ArrayList<String> urls = new ArrayList<>();
            String imgUrl = item.getImgUrl();
            // split drops trailing empty strings, so "a.jpg,b.jpg," yields two urls, but an inner
            // ",," keeps an empty entry.
            String[] split = imgUrl.split(",");
            for (int i = 0; i < split.length; i++) {
                urls.add(split[i]);
            }


            pics.setVisibility(View.VISIBLE);

            BaseQuickAdapter<String, BaseViewHolder> thumbnailAdapter =
                    new ThumbnailAdapter(activity, R.layout.group_mood_img, urls);
            pics.setAdapter(thumbnailAdapter);
            thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent(activity, PhotoViewActivity.class);

                    // The viewer gets the full url list plus the tapped index; for example,
                    // tapping the second thumbnail passes currentPosition 1.
                    intent.putExtra("urls", urls);
                    intent.putExtra("currentPosition", i);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                }
            });
        } else {
            pics.setVisibility(View.GONE);
        }

        //留言
        List<TalkMsg> dataSource = new ArrayList<>();
        // appendComments fills dataSource from the child comment list, and an empty result hides
        // both the reply list and its divider line.
        CommentTalkConverter.appendComments(item.getChildCommentList(), dataSource, 0);

        if (dataSource.size() == 0) {
            helper.setGone(R.id.recycler, false);
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.recycler, true);
            helper.setGone(R.id.line, true);
            RecyclerView recycler = helper.getView(R.id.recycler);
            // A fresh GroupMoodAdapter and linear manager are set on each bind that has replies.
            GroupMoodAdapter groupMoodAdapter = new GroupMoodAdapter(dataSource);
            recycler.setAdapter(groupMoodAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(activity));
            //跳转
            helper.addOnClickListener(R.id.recycler);
        }


        //话题
        TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout);
        // Labels are trimmed only for the empty check, and each comma-separated entry is shown as
        // written; for example, "a, b" gives the tags "a" and " b".
        if (item.getLabel() == null||item.getLabel().trim().isEmpty()) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            final String[] split = item.getLabel().split(",");
            final List<String> labelList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                labelList.add(split[i]);
            }
            TagAdapter<String> gActivityTagAdapter = new TagAdapter<String>(labelList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag inflates its own item view without attaching it; the flow layout
                    // adds the returned view itself.
                    LinearLayout show = (LinearLayout) LayoutInflater.from(MeMoodAdapter.this.mContext).inflate(R.layout.activity_pubilsh_hot_tag_item_show, tagFlowLayout, false);
                    TextView tv = show.findViewById(R.id.tv);
                    tv.setText(s);
                    return show;
                }
            };
            tagFlowLayout.setAdapter(gActivityTagAdapter);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(activity, TopicActivity.class);
                    // position indexes labelList, which is the same list the tag adapter was built
                    // from, so the tapped tag's text is passed on.
                    intent.putExtra("label", labelList.get(position));
                    activity.startActivity(intent);
                    return true;
                }
            });


        }


    }
}
