/*
 * Shows the moments posted under one label, which arrives as the "label" intent extra, above a
 * header for that topic. findHotLabelByName fills the header through showHot, and
 * loadMomentsByLabel fetches pages of moments that showMoodPage converts into MoodBean rows in the
 * shared moods list. The SmartRefreshLayout listeners drive paging: a refresh resets pageIndex to
 * 1, and a load-more raises it before the request. Row taps record attentionPosition or
 * zanPosition before calling the follow or like presenter, and onChatResult and onStringResult
 * later read that index to update the matching row. The topic follow button uses its own text as
 * the current state: onViewClicked reads it to choose the request, and onHotResult flips it on
 * success.
 */
package com.veldedor.ailinli.group.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.MoodAdapter2;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.HotView;
import com.veldedor.ailinli.fans.view.StringView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.CommentTalkConverter;
import com.veldedor.ailinli.group.model.HotBean;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group.model.MoodBean;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.me.view.MeDataActivity;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.HotLabelPresenter;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity implements HotView, ChatView, CommentView, StringView {
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.img_address)
    ImageView mImgAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_address2)
    TextView tv_address2;
    @BindView(R.id.view20)
    ImageView view20;
    /**
     * Handles three things: the header lookup, the paged moment queries and the label follow
     * requests.
     */
    HotLabelPresenter topicPresenter;
    MoodAdapter2 moodAdapter;
    private AttentionPresenter followPresenter;
    private CommentPresenter likePresenter;
    //数据
    List<MoodBean> moods = new ArrayList<>();
    /**
     * Used only for the header background in showHot. It bypasses both the disk and memory caches
     * and shows R.mipmap.head_sculpture if loading fails.
     */
    RequestOptions headOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).error(R.mipmap.head_sculpture);
    /**
     * Row index of the last follow-user tap, read by onChatResult when the reply arrives. If a
     * second tap comes before the first reply, the later index is the one used.
     */
    int attentionPosition;
    /**
     * Row index of the last like tap, read by onStringResult. The same last-tap-wins rule applies
     * as for attentionPosition.
     */
    private int zanPosition;

    /**
     * Reply to setLabelAttention. On success the button text flips between "已关注" and "关注", and
     * that text is the only record of the follow state. A failed reply leaves the text as it is.
     */
    @Override
    public void onHotResult(Response response) {
        if (response.getSuccess()) {
            if (guanzhu.getText().equals("已关注")) {
                guanzhu.setText("关注");
            } else {
                guanzhu.setText("已关注");
            }
        }
    }

    /**
     * Requested page size, passed unchanged to every loadMomentsByLabel call.
     */
    private int pageSize = 20;
    /**
     * One-based page number. If loading page 3 fails, the failure branches step it back to 2, so
     * the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Taken from the intent in onCreate. It serves as the toolbar title, the query key for both
     * presenter lookups and an argument to the adapter.
     */
    String label = "";


    /**
     * The refresh layout's state picks the branch. Refreshing replaces the list, Loading appends
     * to it, and any other state drops the page. A failed reply or null data steps a load-more
     * back a page, and shows the empty view only while the list is empty.
     */
    @Override
    public void showMoodPage(Response<ResponsePage<MeMoodModel>> response) {
        if (response.getSuccess()) {
            // A successful reply with null data falls through to the same cleanup as a failure.
            ResponsePage<MeMoodModel> data = response.getData();
            if (data != null) {
                List<MeMoodModel> entities = data.getEntities();
                if (smart_refresh != null && smart_refresh.getState() == RefreshState.Refreshing) {
                    smart_refresh.finishRefresh();
                    // Clearing first is what makes a refresh replace the list instead of appending
                    // to it.
                    moods.clear();
                    if (entities != null && entities.size() > 0) {
                        mEmpty.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);
                        for (MeMoodModel entity : entities) {
                            MoodBean moodBean = new MoodBean();
                            // Every row is built with item type 0.
                            moodBean.setItemType(0);
                            moodBean.setContent(entity.getContent());
                            moodBean.setHead(entity.getUserPic());
                            moodBean.setMsg(entity.getCommentNumber());
                            moodBean.setArea(entity.getCommunityName());
                            moodBean.setName(entity.getUserName());
                            moodBean.setId(entity.getId());
                            moodBean.setAttention(entity.isAttention());
                            moodBean.setZan(entity.getClickNumber());
                            moodBean.setZan(entity.getThumbsUp());
                            // The creation time is turned into a string by concatenation and
                            // stored in the modified-time field.
                            moodBean.setGmtModified("" + entity.getGmtCreate());
                            moodBean.setUserId(entity.getCreateUserId());
                            moodBean.setLabel(entity.getLabel());
                            moodBean.setPersonalLabels(entity.getPersonalLabels());
                            String imgs = entity.getImgUrl();
                            ArrayList<String> list1 = new ArrayList<>();
                            // imgUrl is a comma-separated list. Null or empty gives an empty list,
                            // and "a.jpg,b.jpg" gives two entries. String.split drops trailing
                            // empty pieces, so "a.jpg," yields one entry, but a leading comma
                            // yields an empty first entry.
                            if (!TextUtils.isEmpty(imgs)) {
                                String[] split = imgs.split(",");
                                for (String s : split) {
                                    list1.add(s);
                                }
                            }
                            moodBean.setImgs(list1);
                            List<CommentModel> childCommentList = entity.getChildCommentList();
                            ArrayList<TalkMsg> talkMsgs = new ArrayList<>();
                            // Fills talkMsgs from the moment's child comments, so each row carries
                            // its own comment preview list.
                            CommentTalkConverter.appendComments(childCommentList, talkMsgs, 0);
                            moodBean.setEntities(talkMsgs);
                            moods.add(moodBean);
                        }
                        moodAdapter.notifyDataSetChanged();
                    } else {
                        mEmpty.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.GONE);
                    }
                } else if (smart_refresh != null && smart_refresh.getState() == RefreshState.Loading) {
                    smart_refresh.finishLoadMore();
                    if (entities != null && entities.size() > 0) {
                        for (MeMoodModel entity : entities) {
                            MoodBean moodBean = new MoodBean();
                            moodBean.setItemType(0);
                            moodBean.setContent(entity.getContent());
                            moodBean.setHead(entity.getUserPic());
                            moodBean.setMsg(entity.getCommentNumber());
                            moodBean.setArea(entity.getCommunityName());
                            moodBean.setAttention(entity.isAttention());
                            moodBean.setZan(entity.getClickNumber());
                            moodBean.setZan(entity.getThumbsUp());
                            moodBean.setName(entity.getUserName());
                            moodBean.setId(entity.getId());
                            moodBean.setGmtModified("" + entity.getGmtCreate());
                            moodBean.setUserId(entity.getCreateUserId());
                            moodBean.setLabel(entity.getLabel());
                            moodBean.setPersonalLabels(entity.getPersonalLabels());
                            String imgs = entity.getImgUrl();
                            ArrayList<String> list1 = new ArrayList<>();
                            if (!TextUtils.isEmpty(imgs)) {
                                String[] split = imgs.split(",");
                                for (String s : split) {
                                    list1.add(s);
                                }
                            }
                            moodBean.setImgs(list1);
                            List<CommentModel> childCommentList = entity.getChildCommentList();
                            ArrayList<TalkMsg> talkMsgs = new ArrayList<>();
                            CommentTalkConverter.appendComments(childCommentList, talkMsgs, 0);
                            moodBean.setEntities(talkMsgs);
                            moods.add(moodBean);
                        }
                        // The whole list is redrawn even though only the new rows at the end
                        // changed.
                        moodAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (smart_refresh != null && smart_refresh.getState() == RefreshState.Refreshing) {
                    smart_refresh.finishRefresh();
                } else if (smart_refresh != null && smart_refresh.getState() == RefreshState.Loading) {
                    // Steps back so that a failed load-more can be retried for the same page.
                    pageIndex--;
                    smart_refresh.finishLoadMore();
                }
                // The empty view appears only when no rows are held. A failed load-more over
                // existing rows keeps those rows on screen.
                if (moods.size() == 0) {
                    mEmpty.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }
        } else {
            if (smart_refresh != null && smart_refresh.getState() == RefreshState.Refreshing) {
                smart_refresh.finishRefresh();
            } else if (smart_refresh != null && smart_refresh.getState() == RefreshState.Loading) {
                pageIndex--;
                smart_refresh.finishLoadMore();
            }
            if (moods.size() == 0) {
                mEmpty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Error-text callback. Unlike showMoodPage, it never lets pageIndex fall below 1 and never
     * changes the empty view.
     */
    @Override
    public void onResult2(String msg) {
        if (smart_refresh.getState() == RefreshState.Refreshing) smart_refresh.finishRefresh();
        else if (smart_refresh.getState() == RefreshState.Loading) {
            if (pageIndex > 1) pageIndex--;
            smart_refresh.finishLoadMore();
        }
    }

    @Override
    public void showHot(Response<HotBean> response) {
        // A failure or null data leaves the header and topicId untouched, so the topic follow
        // button stays inert.
        if (response.getSuccess()) {
            if (response.getData() != null) {
                // topicId must be saved here for the follow button to work, because onViewClicked
                // ignores clicks while it is still 0.
                topicId = response.getData().getId();
                mTvIntroduce.setText(response.getData().getSubtitle());
                mTvAddress.setText(response.getData().getBrowseNumber() + "人浏览");
                tv_address2.setText(response.getData().getParticipationNumber() + "人参与");
                if (response.getData().isIsAttention()) {
                    guanzhu.setText("已关注");
                } else {
                    guanzhu.setText("关注");
                }
                // The background is loaded only for a non-null, non-empty picture address;
                // otherwise view20 keeps whatever it was showing.
                if (response.getData().getBackgroundPicture() != null && !response.getData().getBackgroundPicture().equals("")) {
                    Glide.with(this).load(response.getData().getBackgroundPicture()).apply(headOptions).into(view20);
                }
            }
        }
    }

    /**
     * Server id of the topic. It stays 0 until showHot succeeds with data, and 0 means no topic
     * follow request is sent.
     */
    long topicId = 0;

    /**
     * Reply to followUser. On success it inverts the attention flag of the row at
     * attentionPosition and redraws only that row.
     */
    @Override
    public void onChatResult(Response response) {
        if (response.getSuccess()) {
            if (moods.get(attentionPosition).isAttention()) {
                moods.get(attentionPosition).setAttention(false);
                Log.e("tttttt", "ttttttt");
            } else {
                moods.get(attentionPosition).setAttention(true);
                Log.e("xxxxx", "xxxxx");
            }
            moodAdapter.notifyItemChanged(attentionPosition);
        }
    }

    /**
     * Hands BaseActivity the three presenters created in onCreate.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{topicPresenter, followPresenter, likePresenter};
    }

    /**
     * ButterKnife.bind must run before any bound view is used, and label must be read before the
     * presenters and adapter use it. autoRefresh starts the first page load, which then goes
     * through the refresh listener registered below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        label = getIntent().getStringExtra("label");
        mTvTitle.setText(label);
        topicPresenter = new HotLabelPresenter(this, this);
        followPresenter = new AttentionPresenter(this, this);
        likePresenter = new CommentPresenter(this, this, this);
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableLoadMoreWhenContentNotFull(true);
        smart_refresh.autoRefresh();
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh after 3000 ms if no reply has come. A reply arriving after that
                // finds the layout no longer Refreshing, and showMoodPage then ignores its data.
                smart_refresh.finishRefresh(3000);
                pageIndex = 1;
                topicPresenter.loadMomentsByLabel(AppPrefs.getInstance(TopicActivity.this).getToken(), label, pageIndex, pageSize);
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request. Because of the 4000 ms cap, a reply
                // arriving later finds the layout no longer Loading and is ignored.
                pageIndex = pageIndex + 1;
                smart_refresh.finishLoadMore(4000);
                topicPresenter.loadMomentsByLabel(AppPrefs.getInstance(TopicActivity.this).getToken(), label, pageIndex, pageSize);
            }
        });
        moodAdapter = new MoodAdapter2(this, label, moods);
        recycler.setAdapter(moodAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        moodAdapter.bindToRecyclerView(recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // Taps on child views are dispatched by view id. Each branch reads moods at the tapped
        // position.
        moodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.gz) {
                    // The position is saved before the call because the follow reply carries no
                    // row index.
                    attentionPosition = position;
                    followPresenter.followUser(AppPrefs.getInstance(TopicActivity.this).getToken(), moods.get(position).getUserId() + "");
                } else if (view.getId() == R.id.content || view.getId() == R.id.imageView27 || view.getId() == R.id.count || view.getId() == R.id.details_ok || view.getId() == R.id.recycler) {
                    long id = moods.get(position).getId();
                    Intent intent = new Intent(TopicActivity.this, MoodDetailsActivity.class);
                    intent.putExtra("data",id);
                    startActivity(intent);
                } else if (view.getId() == R.id.zan || view.getId() == R.id.imageView26) {
                    // Body of the like request. zanPosition is set right after the call, and
                    // onStringResult reads it when the reply arrives.
                    JSONObject body = new JSONObject();
                    body.put("subjectId", moods.get(position).getId());
                    body.put("subjectType", "moments");
                    likePresenter.submitReply(AppPrefs.getInstance(TopicActivity.this).getToken(), body);
                    zanPosition = position;
                } else if (view.getId() == R.id.head) {
                    // Opens the poster's page with the user id as a string extra, plus the name,
                    // area ("local") and head picture ("pic").
                    Intent intent = new Intent(TopicActivity.this, GroupMeActivity.class);
                    intent.putExtra("userId", "" + moods.get(position).getUserId());
                    intent.putExtra("name", moods.get(position).getName());
                    intent.putExtra("local", moods.get(position).getArea());
                    intent.putExtra("pic", moods.get(position).getHead());
                    startActivity(intent);
                }
            }
        });
        // The header is fetched separately from the paged list and fills in whenever its reply
        // arrives.
        topicPresenter.findHotLabelByName(AppPrefs.getInstance(this).getToken(), label);

    }

    /**
     * Only the back button and clickguan do any work here. clickguan chooses the request from the
     * current button text, and onHotResult changes the text only after the server confirms.
     */
    @OnClick({R.id.toolbar_all_img, R.id.img_head, R.id.toolbar_all_right_img, R.id.clickguan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.img_edit:
                Intent intent = new Intent(this, MeDataActivity.class);
                startActivity(intent);

                break;
            case R.id.toolbar_all_right_img:
                break;
            case R.id.clickguan:
                if (topicId != 0) {
                    // "已关注" sends false to unfollow; any other text sends true to follow.
                    if (guanzhu.getText().equals("已关注")) {
                        topicPresenter.setLabelAttention(AppPrefs.getInstance(this).getToken(), topicId, false);
                    } else {
                        topicPresenter.setLabelAttention(AppPrefs.getInstance(this).getToken(), topicId, true);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Reply to the like request. The exact text "点赞成功" marks the row liked and adds one to its
     * count, while any other non-null text marks it unliked and subtracts one. A count of 5
     * becomes 6 or 4.
     */
    @Override
    public void onStringResult(Response<String> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                String data = response.getData();
                MoodBean moodBean = moods.get(zanPosition);
                int zan = moodBean.getZan();
                if ("点赞成功".equals(data)) {
                    moodBean.setZan(true);
                    moodBean.setZan(++zan);
                } else {
                    moodBean.setZan(false);
                    moodBean.setZan(--zan);
                }
                moodAdapter.notifyItemChanged(zanPosition);
            }
        }
    }

    /**
     * Left empty: this screen never uses comment replies.
     */
    @Override
    public void showComment(Response<CommentModel> response) {

    }
}
