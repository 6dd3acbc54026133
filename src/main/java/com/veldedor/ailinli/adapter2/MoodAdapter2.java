/*
 * Renders mood posts in a multi-type list where only view type 0 is registered and bound. Each row
 * shows the author, an optional label as text or image, counts, a three-column thumbnail grid, a
 * nested list of entities and tappable topic tags. Taps on most controls are registered as child
 * clicks, so the hosting screen's child-click listener handles follow, like, reply and profile
 * actions. Thumbnail taps open PhotoViewActivity directly, and tag taps open TopicActivity unless
 * the tag equals the topicLabel given to the constructor.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MoodBean;
import com.veldedor.ailinli.group.view.TopicActivity;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MoodAdapter2 extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MoodBean, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Avatars skip both the disk and memory caches, so a changed picture behind the same URL is
     * fetched again; load errors show the bundled head image.
     */
    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);
    /**
     * The topic this list is already showing; a tag equal to it does not open the topic screen
     * again.
     */
    String topicLabel = "";
    Activity activity;
    public MoodAdapter2(Activity activity,String topicLabel, @Nullable List<MoodBean> data) {
        super(data);
        this.activity=activity;
        this.topicLabel = topicLabel;
        // Only type 0 has a layout, and convert binds nothing for any other type.
        addItemType(0, R.layout.group_mood_item);
    }

    @Override
    protected void convert(final com.chad.library.adapter.base.BaseViewHolder helper, MoodBean item) {
        if (helper.getItemViewType() == 0) {
            // The follow control is hidden when the post's author id equals the logged-in id from
            // AppPrefs, so users are not offered a follow button on their own posts.
            if (item.getUserId().equals(AppPrefs.getInstance(activity).getId())) {
                helper.setGone(R.id.gz, false);
            } else {
                helper.setGone(R.id.gz, true);
            }
            if (item.getHead() != null && !item.getHead().equals("")) {
                com.bumptech.glide.Glide.with(activity).load(item.getHead()).apply(requestOptions).into((ImageView) helper.getView(R.id.header));
            } else {
                com.bumptech.glide.Glide.with(activity).load(R.mipmap.head_sculpture).into((ImageView) helper.getView(R.id.header));
            }
            // Only the first personal label is used: a value containing "http" is loaded as an
            // image into tag_img, any other value is shown as text in tag, and a null or empty
            // array hides both views.
            if (item.getPersonalLabels() == null || item.getPersonalLabels().length == 0) {
                helper.setGone(R.id.tag, false);
                helper.setGone(R.id.tag_img, false);
            } else {
                if (item.getPersonalLabels()[0].contains("http")) {
                    helper.setGone(R.id.tag, false);
                    helper.setGone(R.id.tag_img, true);
                    com.bumptech.glide.Glide.with(activity).load(item.getPersonalLabels()[0]).into((ImageView) helper.getView(R.id.tag_img));
                } else {
                    helper.setGone(R.id.tag, true);
                    helper.setGone(R.id.tag_img, false);
                    helper.setText(R.id.tag,item.getPersonalLabels()[0]);
                }
            }
            if (item.isAttention()) {
                // "已关注" means already followed; the else branch shows "关注", meaning follow.
                helper.setText(R.id.guanzhu, "已关注");
            } else {
                helper.setText(R.id.guanzhu, "关注");
            }
            Log.e("ttttttt=","===="+item.getName()+"/"+item.isAttention());
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.area, item.getArea());
            helper.setText(R.id.content, item.getContent()).addOnClickListener(R.id.content);
            // Null or empty content hides the text view, so the row collapses instead of leaving a
            // blank line.
            if (item.getContent()!=null&&!item.getContent().isEmpty()) {
                helper.setGone(R.id.content, true);
            } else {
                helper.setGone(R.id.content, false);
            }
            helper.setText(R.id.time, DateUtils.formatTimestamp(item.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.zan, item.getZan() + "");
            // A count of zero shows the word "留言" (leave a message) in place of "0"; a count of 5
            // shows "5".
            helper.setText(R.id.msg, item.getMsg()==0?"留言":item.getMsg()+ "");
            // The small image next to the reply box comes from the image path stored in AppPrefs,
            // not from the post.
            com.bumptech.glide.Glide.with(activity).load(AppPrefs.getInstance(activity).getImgPath()).apply(requestOptions).into((ImageView) helper.getView(R.id.mehand));
            if (item.isZan()) {
                helper.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan_red);
            } else {
                helper.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan);
            }
            // These ids only register for child clicks; what each tap does is decided by the
            // listener the host sets on this adapter.
            helper.addOnClickListener(R.id.time);
            helper.addOnClickListener(R.id.zan);
            helper.addOnClickListener(R.id.imageView26);
            helper.addOnClickListener(R.id.imageView27);
            helper.addOnClickListener(R.id.count);
            helper.addOnClickListener(R.id.msg);
            helper.addOnClickListener(R.id.name);
            helper.addOnClickListener(R.id.area);
            helper.addOnClickListener(R.id.head);
            helper.addOnClickListener(R.id.gz);

            // Recycled rows reuse this RecyclerView, so its layout manager is replaced on every
            // bind.
            RecyclerView pics = helper.getView(R.id.pics);
            pics.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
            // add the spacing decoration only once per recycled view
            if(pics.getItemDecorationCount()>0){
                RecyclerView.ItemDecoration item0 = pics.getItemDecorationAt(0);
                if(item0==null){
                    pics.addItemDecoration(new LinearSpacingDecoration(15,20));
                }
            }else {
                pics.addItemDecoration(new LinearSpacingDecoration(15,20));
            }
            // Only a null list hides the grid; an empty non-null list keeps it visible with no
            // thumbnails.
            if (item.getImgs() != null ) {
                // This ArrayList copy is what the click handler later casts and puts into the
                // intent.
                List<String>imgs = new ArrayList<>();
                imgs.addAll(item.getImgs());
                pics.setVisibility(View.VISIBLE);
                // A fresh ThumbnailAdapter is built on each bind and replaces whatever adapter the
                // recycled grid held before.
                ThumbnailAdapter adapter = new ThumbnailAdapter(activity, R.layout.group_mood_img, item.getImgs());
                pics.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // The viewer receives every URL of the post plus the tapped index; for
                        // example, tapping the third thumbnail sends currentPosition 2.
                        Intent i_photo = new Intent(activity, PhotoViewActivity.class);
                        i_photo.putExtra("urls", (ArrayList<String>)imgs);
                        i_photo.putExtra("currentPosition", position);
                        activity.startActivity(i_photo);
                        activity.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);

                    }
                });
            }else {
                pics.setVisibility(View.GONE);
            }

            RecyclerView rv = helper.getView(R.id.recycler);
            // The nested list gets a new GroupMoodAdapter over the post's entities each time the
            // row is bound.
            GroupMoodAdapter adapter = new GroupMoodAdapter(item.getEntities());
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            helper.addOnClickListener(R.id.recycler);

            EditText details_ok = helper.getView(R.id.details_ok);
            // The reply box hint reads "回复@" (reply to @) followed by the author's name.
            details_ok.setHint("回复@" + item.getName());
            helper.addOnClickListener(R.id.details_ok);
            final TagFlowLayout tagLayout = helper.getView(R.id.id_flowlayout);
            // A null or whitespace-only label string hides the tag row entirely.
            if(null == item.getLabel()|| item.getLabel().trim().isEmpty()){
                tagLayout.setVisibility(View.GONE);
            }else {
                tagLayout.setVisibility(View.VISIBLE);
                // Labels are comma-separated; for example, "a,b," becomes two tags, "a" and "b",
                // because split drops trailing empty strings.
                final String[] text = item.getLabel().split(",");
                final List<String>labels = new ArrayList<>();
                for(int i=0;i<text.length;i++){
                    labels.add(text[i]);
                }
                tagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, String t) {
                        // Each tag view is inflated against tagLayout without being attached,
                        // because the flow layout adds the returned view itself.
                        LinearLayout tagView = (LinearLayout)LayoutInflater.from(MoodAdapter2.this.mContext).inflate(R.layout.activity_pubilsh_hot_tag_item_show,tagLayout,false);
                        TextView tv = tagView.findViewById(R.id.tv);
                        tv.setText(t);
                        return tagView;
                    }
                });
                tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the tag of the topic already shown does nothing, and the method
                        // returns true in both cases so the tap counts as handled.
                        if(!labels.get(position).equals(topicLabel)){
                            Intent i = new Intent(activity, TopicActivity.class);
                            i.putExtra("label",labels.get(position));
                            activity.startActivity(i);
                        }
                        return true;
                    }
                });
            }

        }
    }
}
