/*
 * Binds the community mood feed, whose rows use view types registered in the constructor: mood
 * posts (0), a banner (1) and a hot section (2). Type 0 rows show the author, follow state,
 * content, counts, the current user's avatar, a thumbnail grid, replies, a reply box and topic
 * tags. Most taps on a type 0 row go to the adapter's child-click listener, while the grid,
 * thumbnails and tags start activities through the held fragment. The fragment also supplies the
 * Glide scope, the context for AppPrefs and intents, and the banner's lifecycle.
 */
package com.veldedor.ailinli.adapter2;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MoodBean;
import com.veldedor.ailinli.group.view.MoodDetailsActivity;
import com.veldedor.ailinli.group.view.MoodFragment;
import com.veldedor.ailinli.group.view.TopicActivity;
import com.veldedor.ailinli.utils.BannerImageAdapter;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MoodAdapter extends BaseMultiItemQuickAdapter<MoodBean, BaseViewHolder> {
    /**
     * Used as the Glide request scope, as the source of the activity context and to start
     * activities, so image loads follow this fragment's lifecycle.
     */
    MoodFragment fragment;
    /**
     * Memory caching stays on here while disk caching is skipped, and a failed load shows the
     * default head image.
     */
    com.bumptech.glide.request.RequestOptions imageOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .error(R.mipmap.head_sculpture);


    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the item's type, matched against the
     * types registered below.
     */
    public MoodAdapter(MoodFragment  fragment, @Nullable List<MoodBean> data) {
        super(data);
        this.fragment = fragment;
        // 0: 动态, 1: 轮播, 2: 热门
        addItemType(0, R.layout.group_mood_item);
        addItemType(1, R.layout.group_mood_banner_item);

        // Type 2 is given a layout, but convert has no case for it, so those rows show the layout
        // just as it was inflated.
        addItemType(2, R.layout.group_mood_hot);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MoodBean item) {


        // Only types 0 and 1 are bound. In case 0, item.getUserId() must be non-null, because
        // equals is called on it to hide the follow button gz on the user's own posts.
        switch (holder.getItemViewType()) {
            case 0:


                //判断是不是自己发的动态  自己发的动态肯定不能关注自己
                if(item.getUserId().equals(AppPrefs.getInstance(fragment.getActivity()).getId())){
                    //隐藏
                    holder.setGone(R.id.gz , false);
                }else{
                    //显示
                    holder.setGone(R.id.gz , true);
                }


                //显示头像
                if (item.getHead() == null) {
                    // A null or empty head falls back to the bundled default, and only real urls
                    // use imageOptions.
                    Glide.with(fragment).load(R.mipmap.head_sculpture).into((ImageView) holder.getView(R.id.header));
                } else if (item.getHead().equals("")) {
                    Glide.with(fragment).load(R.mipmap.head_sculpture).into((ImageView) holder.getView(R.id.header));
                } else {
                    Glide.with(fragment).load(item.getHead()).apply(imageOptions).into((ImageView) holder.getView(R.id.header));
                }
                //显示标签
                if (item.getPersonalLabels() == null||item.getPersonalLabels().length == 0) {
                    holder.setGone(R.id.tag, false);
                    holder.setGone(R.id.tag_img, false);
                } else {
                    // Only the first personal label is shown: a value containing "http" is loaded
                    // as an image into tag_img, and anything else is shown as text.
                    if (item.getPersonalLabels()[0].contains("http")){

                        holder.setGone(R.id.tag, false);
                        holder.setGone(R.id.tag_img, true);
                        Glide.with(fragment)
                                .load(item.getPersonalLabels()[0])
                                .into((ImageView) holder.getView(R.id.tag_img));
                    }else {
                        holder.setGone(R.id.tag, true);
                        holder.setGone(R.id.tag_img, false);
                        holder.setText(R.id.tag, item.getPersonalLabels()[0]);
                    }

                }

                //关注
                if (!item.isAttention()) {
                    //未关注
                    holder.setText(R.id.guanzhu, "关注");
                } else {
                    //已关注
                    holder.setText(R.id.guanzhu, "已关注");
                }

                //显示名字
                holder.setText(R.id.name, item.getName());
                //显示地址
                holder.setText(R.id.area, item.getArea());
                //显示文字
                holder.setText(R.id.content, item.getContent()).addOnClickListener(R.id.content);
                //判断是否有内容
                if (item.getContent()==null||item.getContent().isEmpty()) {
                    // Null or empty content is set to gone, so it leaves no blank gap.
                    holder.setGone(R.id.content, false);
                } else {
                    holder.setGone(R.id.content, true);
                }
                //显示时间
                holder.setText(R.id.time, DateUtils.formatTimestamp(item.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
                //赞
                holder.setText(R.id.zan, item.getZan() + "");
                //留言
                holder.setText(R.id.msg, item.getMsg() == 0 ? "留言" : item.getMsg() + "");

                // mehand shows the signed-in user's picture path from AppPrefs, not the post
                // author's, and it is the same on every row.
                Glide.with(fragment).load(AppPrefs.getInstance(fragment.getActivity()).getImgPath()).apply(imageOptions).into((ImageView) holder.getView(R.id.mehand));


                //赞是否选中
                if (item.isZan()) {
                    //已点赞
                    holder.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan_red);
                } else {
                    //未点赞
                    holder.setImageResource(R.id.imageView26, R.mipmap.linliquan_dianzan);
                }
                // These child views forward taps to the adapter's child-click listener, which
                // tells them apart by view id.
                holder.addOnClickListener(R.id.time);
                holder.addOnClickListener(R.id.zan);
                holder.addOnClickListener(R.id.imageView26);
                holder.addOnClickListener(R.id.imageView27);
                holder.addOnClickListener(R.id.count);
                holder.addOnClickListener(R.id.msg);
                holder.addOnClickListener(R.id.name);
                holder.addOnClickListener(R.id.area);
                holder.addOnClickListener(R.id.head);
                holder.addOnClickListener(R.id.gz);


                RecyclerView pics = holder.getView(R.id.pics);
                // Lifting a touch that reaches the grid opens MoodDetailsActivity with the post
                // id. Returning false leaves the event unconsumed, so the grid's own touch
                // handling still runs.
                pics.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            long id = item.getId();
                            Intent intent = new Intent(fragment.getActivity(), MoodDetailsActivity.class);
                            intent.putExtra("data", id);
                            fragment.startActivity(intent);

                        }

                        return false;
                    }
                });
                // A new three-column vertical grid manager is set on every bind.
                pics.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3, LinearLayoutManager.VERTICAL, false));


                // Spacing is added only when no decoration is present, or when the first slot is
                // null, so recycled rows do not stack decorations.
                if (pics.getItemDecorationCount() > 0) {
                    if (pics.getItemDecorationAt(0) == null) {
                        pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
                    }
                } else {
                    pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
                }

                // Only a null list hides the grid; a non-null empty list keeps it visible with no
                // thumbnails.
                if (item.getImgs() != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    // This ArrayList copy is what the Intent carries to PhotoViewActivity, while
                    // the grid adapter is given item.getImgs() itself.
                    list.addAll(item.getImgs());


                    pics.setVisibility(View.VISIBLE);

                    BaseQuickAdapter<String, BaseViewHolder> thumbnailAdapter =
                            new ThumbnailAdapter(fragment.getActivity(), R.layout.group_mood_img, item.getImgs());
                    pics.setAdapter(thumbnailAdapter);
                    thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            Log.e("yyyyyyy", "yyyyyyy");
                            Intent intent = new Intent(fragment.getActivity(), PhotoViewActivity.class);

                            intent.putExtra("urls", list);
                            // The viewer opens at the tapped index; for example, tapping the third
                            // thumbnail passes currentPosition 2.
                            intent.putExtra("currentPosition", i);
                            fragment.startActivity(intent);
                            fragment.getActivity().overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        }
                    });
                } else {
                    pics.setVisibility(View.GONE);
                }

                RecyclerView recycler = holder.getView(R.id.recycler);
                // The reply list gets a new GroupMoodAdapter over item.getEntities() on every
                // bind, with no empty check.
                recycler.setAdapter(new GroupMoodAdapter(item.getEntities()));
                recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                //跳转
                holder.addOnClickListener(R.id.recycler);

                EditText details_ok = holder.getView(R.id.details_ok);
                // The reply box hint names the post's author, and taps on the box go to the
                // child-click listener.
                details_ok.setHint("回复@" + item.getName());

                holder.addOnClickListener(R.id.details_ok);


                //话题
                TagFlowLayout tagFlowLayout = holder.getView(R.id.id_flowlayout);
                // Labels are trimmed only for the empty check, and entries keep any spaces around
                // the commas.
                if (item.getLabel() == null||item.getLabel().trim().isEmpty()) {
                    tagFlowLayout.setVisibility(View.GONE);
                } else {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    final String[] split = item.getLabel().split(",");
                    // This is the label list, scoped to this block and separate from the image
                    // list above; the tag click listener indexes it by position.
                    final List<String> list = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                    TagAdapter<String> gActivityTagAdapter = new TagAdapter<String>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Each tag inflates its own item view without attaching it, because
                            // the flow layout adds the returned view.
                            LinearLayout show = (LinearLayout) LayoutInflater.from(MoodAdapter.this.mContext).inflate(R.layout.activity_pubilsh_hot_tag_item_show, tagFlowLayout, false);
                            TextView tv = show.findViewById(R.id.tv);
                            tv.setText(s);
                            return show;
                        }
                    };
                    tagFlowLayout.setAdapter(gActivityTagAdapter);
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            Intent intent = new Intent(fragment.getActivity(), TopicActivity.class);
                            intent.putExtra("label", list.get(position));
                            fragment.startActivity(intent);
                            return true;
                        }
                    });


                }

                break;
            case 1:

                // Type 1 rows carry a single Banner view configured below.
                Banner banner = holder.getView(R.id.hot_xbanner);


                ArrayList<String> datas = new ArrayList<>();
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(datas ,  fragment.getActivity());

                // addBannerLifecycleObserver ties the banner's looping to the fragment's
                // lifecycle, and the chain then sets the adapter, a circle indicator and a corner
                // radius of 30 before start().
                banner.addBannerLifecycleObserver(fragment)//添加生命周期观察者
                        .setAdapter(bannerImageAdapter)//设置适配器
                        .setIndicator(new CircleIndicator(fragment.getActivity()))//设置指示器样式，
                        .setBannerRound2(30)//圆角
                        .start();//开始
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
                break;
        }

    }


}
