/*
 * Binds evaluation entries into list rows. A row holds a thumbnail grid that opens a full-screen
 * photo viewer, the author name or an anonymous label, an optional expandable reply, optional good
 * and bad tag lists, a level icon and label, the date, the avatar, and content with '#'-delimited
 * spans coloured. The viewType given at construction switches the tags and level icon between two
 * page styles. Each reply's expanded or shrunk state is stored in expandStates, keyed by adapter
 * position. The ExpandableTextView callbacks write it and the next bind reads it back, so recycled
 * rows restore the user's choice.
 */
package com.veldedor.ailinli.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.ThumbnailAdapter;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.group_buy.model.EvaluationModel;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论适配器
 */
public class EvaluationAdapter extends BaseMultiItemQuickAdapter<EvaluationModel, BaseViewHolder> implements ExpandableTextView.OnExpandListener {
    /**
     * Built once from the activity and reused by both tag adapters to inflate each tag view.
     */
    LayoutInflater inflater;
    /**
     * Serves as the context for the grid manager, the thumbnail adapter, Glide and the
     * photo-viewer launch.
     */
    private Activity activity;
    /**
     * Maps adapter position to expand state. Entries follow positions, not items, so inserting or
     * removing rows moves a saved state onto a different row.
     */
    private SparseArray<Integer> expandStates = new SparseArray<>();
    //公用一个适配器实现不同页面的展示
    private int viewType;

    /**
     * viewType picks the page. Page 0 shows the good and bad tag lists and a satisfaction icon with
     * a label. Page 1 hides the tags and shows only thumbs icons. Two layouts are registered for
     * item types 0 and 1, but only type 0 items are filled in when bound.
     */
    public EvaluationAdapter(@Nullable List<EvaluationModel> data, Activity activity, int viewType) {
        // The data goes to the multi-item base class, which picks each row's layout from the
        // item's type as registered below.
        super(data);
        this.viewType = viewType;
        addItemType(EvaluationModel.Evaluation, R.layout.activity_evaluation_item);
        addItemType(EvaluationModel.Evaluation_Z, R.layout.activity_evaluation_item_z);
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final EvaluationModel item) {
        if (item.getItemType() == EvaluationModel.Evaluation) {
            RecyclerView pics = helper.getView(R.id.pics);
            // A new three-column vertical grid manager is set on every bind, replacing the one
            // left by the previous item.
            pics.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
            // Spacing is added only when the grid has no decoration yet, so rebinding a recycled
            // row does not stack another spacing decoration on top. Inside that branch, one is
            // added only if the first slot returns null.
            if (pics.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration decoration = pics.getItemDecorationAt(0);
                if (decoration == null) {
                    pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
                }
            } else {
                pics.addItemDecoration(new LinearSpacingDecoration(15, 20));
            }
            // A null or empty imgUrl hides the grid. Otherwise the string is split on commas, so
            // "a.jpg,b.jpg" yields two thumbnails.
            if (item.getImgUrl() != null && !item.getImgUrl().isEmpty()) {
                String[] arr = item.getImgUrl().split(",");
                // Declared final so the click listener can capture it. The same list is handed to
                // the photo viewer as the urls extra.
                final ArrayList<String> images = new ArrayList<>();
                images.addAll(Arrays.asList(arr));
                pics.setVisibility(View.VISIBLE);
                final ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(activity, R.layout.group_evaluation_img, images);
                pics.setAdapter(thumbnailAdapter);
                thumbnailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens PhotoViewActivity on the whole image list, starting at the tapped
                        // thumbnail index, with the custom enter and exit animations.
                        Intent intent = new Intent(activity, PhotoViewActivity.class);
                        intent.putExtra("urls", images);
                        intent.putExtra("currentPosition", position);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                    }
                });

            } else {
                pics.setVisibility(View.GONE);
            }
            // isAnonymous 2 shows the user name and 1 shows the fixed anonymous label. Any other
            // value leaves whatever name a recycled row already showed.
            if (item.getIsAnonymous() == 2) {
                helper.setText(R.id.name, item.getUserName());
            } else if (item.getIsAnonymous() == 1) {
                helper.setText(R.id.name, "匿名用户");
            }
            if (item.getEvaluationReplyDO() != null) {
                helper.setGone(R.id.replay, true);
                ExpandableTextView expandableTextView = helper.getView(R.id.replaytxt);
                // Tagging the view with its adapter position lets onExpand and onShrink know which
                // entry of expandStates to update.
                expandableTextView.setTag(helper.getAdapterPosition());
                expandableTextView.setExpandListener(this);
                // A position that was never toggled has no entry, so its reply is drawn in state
                // 0. Otherwise the saved state is applied again to this reused view.
                Integer expandState = expandStates.get(helper.getAdapterPosition());
                expandableTextView.updateForRecyclerView(item.getEvaluationReplyDO().getContent(), expandableTextView.getWidth(), expandState == null ? 0 : expandState);
            } else {
                helper.setGone(R.id.replay, false);
            }
            // Page 0 first shows both tag rows, then hides each one whose list is empty.
            // getGoodList and getBadList must not return null, because addAll throws on a null
            // collection.
            if (viewType == 0) {
                helper.setGone(R.id.folowlayout1, true);
                helper.setGone(R.id.fowlayout2, true);
                List<String> mVals = new ArrayList<>();
                mVals.addAll(item.getGoodList());
                List<String> mVals2 = new ArrayList<>();
                mVals2.addAll(item.getBadList());
                if (mVals.size() == 0) {
                    helper.setGone(R.id.folowlayout1, false);
                } else {
                    final TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout_zan);
                    // Each tag is inflated from evaluation_item_show with the flow layout as
                    // parent but not attached, so TagFlowLayout adds it itself.
                    mFlowLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) inflater.inflate(R.layout.evaluation_item_show,
                                    mFlowLayout, false);
                            tv.setText(o);
                            return tv;
                        }

                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);
                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                        }
                    });
                }
                if (mVals2.size() == 0) {
                    helper.setGone(R.id.fowlayout2, false);
                } else {
                    final TagFlowLayout mFlowLayout2 = helper.getView(R.id.id_flowlayout_cai);
                    mFlowLayout2.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(mVals2) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) inflater.inflate(R.layout.evaluation_item_show,
                                    mFlowLayout2, false);
                            tv.setText(o);
                            return tv;
                        }

                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);
                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                        }
                    });
                }
            } else if (viewType == 1) {
                // Page 1 hides both tag rows whatever the lists hold.
                helper.setGone(R.id.folowlayout1, false);
                helper.setGone(R.id.fowlayout2, false);
            }
            // The tab view appears only when the item carries a ShopCollectVO.
            if (item.getShopCollectVO() != null) {
                helper.setGone(R.id.tab, true);
            } else {
                helper.setGone(R.id.tab, false);
            }
            // Page 0 maps levels 1, 2 and 3 to the feichangmanyi, yiban and feichangcha icons with
            // the labels very good, average and very poor. Other levels keep the previous icon and
            // text.
            if (viewType == 0) {
                if (item.getLevel() == 1) {
                    helper.setImageResource(R.id.h, R.mipmap.feichangmanyi);
                    helper.setText(R.id.textView8, "非常好");
                } else if (item.getLevel() == 2) {
                    helper.setImageResource(R.id.h, R.mipmap.yiban);
                    helper.setText(R.id.textView8, "一般");
                } else if (item.getLevel() == 3) {
                    helper.setImageResource(R.id.h, R.mipmap.feichangcha);
                    helper.setText(R.id.textView8, "非常差");
                }
            } else if (viewType == 1) {
                // Page 1 shows zan_blue for level 1, hides the icon for level 2 and shows cha_gray
                // for level 3. The label is cleared in each case.
                if (item.getLevel() == 1) {
                    helper.setGone(R.id.h, true);
                    helper.setImageResource(R.id.h, R.mipmap.zan_blue);
                    helper.setText(R.id.textView8, "");
                } else if (item.getLevel() == 2) {
                    helper.setGone(R.id.h, false);
                    helper.setText(R.id.textView8, "");
                } else if (item.getLevel() == 3) {
                    helper.setGone(R.id.h, true);
                    helper.setImageResource(R.id.h, R.mipmap.cha_gray);
                    helper.setText(R.id.textView8, "");
                }

            }
            // gmtCreate is a string passed to DateUtils.formatTimestamp and shown as
            // year-month-day. When it is null or empty, the time view keeps its old text.
            if (item.getGmtCreate() != null && !item.getGmtCreate().isEmpty()) {
                helper.setText(R.id.time, DateUtils.formatTimestamp("" + item.getGmtCreate(), "yyyy-MM-dd"));
            }
            ImageView auth = helper.getView(R.id.header);
            // Glide loads the avatar into the header view, and the load is tied to the activity's
            // lifecycle.
            Glide.with(activity)
                    .load(item.getUserPic())
                    .into(auth);

            // Content must be non-null, because its length is read directly.
            String contentstr = item.getContent();//预处理文本内容   //#的位置
            List<Integer> location = new ArrayList<>();
            // Records every '#' index in order so the marks can be paired below.
            for (int i = 0; i < contentstr.length(); i++) {
                if (contentstr.charAt(i) == '#') {
                    location.add(i);
                }
            }
            SpannableString ss = new SpannableString(contentstr);
            // Marks are paired in order, and each pair is coloured including both marks. For "a
            // #tag# b #x" the indices 2, 6 and 10 give one span from 2 to end 7. The lone mark at
            // 10 stays plain.
            for (int i = 0; i + 1 < location.size(); i += 2) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2294FF")), location.get(i),
                        location.get(i + 1) + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            helper.setText(R.id.content, ss);
        }

    }

    /**
     * Called when the reply is expanded. Stores the view's new state under the position tagged in
     * convert.
     */
    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        Object positionObj = expandableTextView.getTag();
        // The instanceof test also rejects null, so an untagged view is ignored.
        if (positionObj != null && positionObj instanceof Integer) {
            expandStates.put((Integer) positionObj, expandableTextView.getExpandState());
        }
    }

    /**
     * Mirrors onExpand for collapsing, so both directions are saved and replayed on the next bind.
     */
    @Override
    public void onShrink(ExpandableTextView expandableTextView) {
        Object positionObj = expandableTextView.getTag();
        if (positionObj != null && positionObj instanceof Integer) {
            expandStates.put((Integer) positionObj, expandableTextView.getExpandState());
        }
    }


}
