/*
 * Shows one page-by-page list of community mood posts inside a pull-to-refresh layout, and handles
 * the like, follow and reply results for those posts. onCreateView binds the views, and
 * onActivityCreated creates the presenters and wires the refresh, load-more and item-click
 * listeners, so it must run before any list callback. The refresh and load-more listeners ask
 * MoodPresenter for a page chosen by the "type" argument. showMeMoodList turns the returned models
 * into MoodBean rows in mMoods, which is the list MoodAdapter draws. Result callbacks find the
 * affected row through mCurrentPosition or mAttentionPosition, which are recorded when the row's
 * child view is clicked.
 */
package com.veldedor.ailinli.group.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.adapter2.MoodAdapter;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.MoodPresenter;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.MeMoodView;
import com.veldedor.ailinli.fans.view.StringView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.CommentTalkConverter;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group.model.MoodBean;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for four presenter callbacks (mood list, comment, string result, chat result),
 * so a single instance receives every result from the three presenters it creates.
 */
public class MoodFragment extends PhotoFragment  implements  MeMoodView, CommentView, StringView, ChatView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    Unbinder mUnbinder;

    MoodAdapter mAdapter;

    /**
     * Backing list shared with MoodAdapter by reference; changes to it only show after a notify
     * call on the adapter.
     */
    List<MoodBean> mMoods = new ArrayList<>();

    /* 页码 */
    private int mPageSize = 20;
    /**
     * Page that is being requested; it starts at 1, and load-more raises it before the request.
     */
    private int mPage = 1;

    boolean mHasRefreshed = false;

    /**
     * Returns the three presenters built in onActivityCreated; any call made before that returns
     * an array of nulls.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{praisePresenter,moodListPresenter,attentionPresenter};
    }

    /**
     * smart_refresh is null before onCreateView binds it and after onDestroyView unbinds it, so
     * calls outside that window do nothing.
     */
    public void autoRefresh() {
        if (smart_refresh != null) {
            smart_refresh.autoRefresh();
        }
    }

    /**
     * Triggers a refresh only when no rows are loaded and a token is stored, so an existing list
     * is never reloaded here.
     */
    public void refreshIfEmpty() {
        if (mMoods.size() == 0)
            if (AppPrefs.getInstance(getActivity()).getToken() != null) {
                autoRefresh();
            }
    }



    private String mType;

    @Override
    public void showComment(Response<CommentModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            ToastHelper.showMessage("回复成功",getActivity());

            CommentModel data = response.getData();
            // Uses the row recorded in mCurrentPosition, so this relies on that field still
            // pointing at the row that was answered.
            List<TalkMsg> entities = mMoods.get(mCurrentPosition).getEntities();

            TalkMsg talkMsg = new TalkMsg();

            if (mReplyType.equals("0")) {
                talkMsg.setName(data.getUserName());
                talkMsg.setReply(0);
                talkMsg.setHead(data.getUserPic());
                talkMsg.setTime("" + data.getGmtCreate());
                talkMsg.setInfo(data.getContent());
                talkMsg.setId(data.getId());
                entities.add(talkMsg);
            }else {
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).getId().equals(mReplyTarget.getId())) {
                        talkMsg.setReply(1);
                        talkMsg.setHead(data.getUserPic());
                        talkMsg.setName(data.getUserName());
                        talkMsg.setTime("" + data.getGmtCreate());
                        talkMsg.setInfo("@回复" + mReplyTarget.getName() + ":" + data.getContent());
                        talkMsg.setIsOwner(data.isOwner());
                        talkMsg.setCount(data.getCommentNumber());
                        talkMsg.setId(data.getId());
                        entities.add(i+1, talkMsg);
                        break;
                    }
                }
            }

            mAdapter.notifyItemChanged(mCurrentPosition);
        } else {
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
    }

    int mAttentionPosition;


    private MoodPresenter moodListPresenter;


    @Override
    public void showMeMoodList(Response<ResponsePage<MeMoodModel>> response) {
        // The response can arrive after onDestroyView has cleared the bound views; returning here
        // avoids calling methods on null views.
        if (smart_refresh == null) {
            return;
        }
        smart_refresh.finishRefresh();
        smart_refresh.finishLoadMore();
        if (response.getSuccess()) {
            ResponsePage<MeMoodModel> data = response.getData();

            // Page 1 means a refresh, so the old rows are dropped and the new page replaces them
            // instead of being appended.
            if (mPage == 1) {
                mMoods.clear();
            }

            // A successful page with no entities adds no rows. On page 1 that leaves the list
            // empty, so the empty view is shown below.
            if (data != null && data.getEntities() != null) {

                for (int i = 0; i < data.getEntities().size(); i++) {
                    MeMoodModel model = data.getEntities().get(i);
                    MoodBean moodBean = new MoodBean();
                    moodBean.setItemType(0);
                    moodBean.setContent(model.getContent());
                    moodBean.setHead(model.getUserPic());
                    moodBean.setMsg(model.getCommentNumber());
                    moodBean.setArea(model.getCommunityName());
                    moodBean.setName(model.getUserName());
                    moodBean.setId(model.getId());
                    moodBean.setAttention(model.isAttention());
                    moodBean.setZan(model.getClickNumber());
                    moodBean.setZan(model.getThumbsUp());
                    moodBean.setGmtModified("" + model.getGmtCreate());
                    moodBean.setUserId(model.getCreateUserId());

                    moodBean.setLabel(model.getLabel());
                    moodBean.setPersonalLabels(model.getPersonalLabels());

                    String imgUrl = model.getImgUrl();

                    ArrayList<String> imgs = new ArrayList<>();
                    // A comma-separated URL string such as "a.jpg,b.jpg" becomes two image
                    // entries. A null or empty string gives an empty list, not a list with one
                    // blank entry.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        String[] split = imgUrl.split(",");
                        for (String s : split) {
                            imgs.add(s);
                        }
                    }
                    moodBean.setImgs(imgs);

                    List<CommentModel> childCommentList = model.getChildCommentList();
                    ArrayList<TalkMsg> msgs = new ArrayList<>();
                    // The row's talk list is filled from the post's child comments. Replies added
                    // later by showComment go into this same list.
                    CommentTalkConverter.appendComments(childCommentList, msgs, 0);
                    moodBean.setEntities(msgs);
                    mMoods.add(moodBean);
                }
            }

            // The empty view and the recycler are switched as a pair, so only one of them is
            // visible at a time.
            if (mMoods.size() > 0) {
                mAdapter.notifyDataSetChanged();
                mEmpty.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            }else {
                mEmpty.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        } else {
            // Undoes the raise made by load-more, so the next load-more asks for the failed page
            // again. For example, if page 3 fails, mPage goes back to 2 and the next attempt
            // requests 3.
            if (mPage > 1) {
                mPage--;
            }
            ToastHelper.showMessage(response.getMsg(),getActivity());
        }
    }

    private CommentPresenter praisePresenter;
    private AttentionPresenter attentionPresenter;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        moodListPresenter = new MoodPresenter(getActivity(), this);
        praisePresenter = new CommentPresenter(getActivity(), this,this);
        attentionPresenter = new AttentionPresenter(getActivity(),this);

        Bundle arguments = getArguments();
        // getArguments() must carry a "type" string. A missing bundle or a missing key fails here,
        // or later at mType.equals.
        mType = arguments.getString("type");


        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableLoadMoreWhenContentNotFull(true);

        // A type other than "0", "1" or "2" sends no request. The spinner is then closed only by
        // the 8000 ms delayed finish set at the start of the handler.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh to end after 8000 ms as a fallback if no result arrives. A
                // result callback that comes first ends it sooner.
                smart_refresh.finishRefresh(8000);
                mPage = 1;

                CommunityItem com = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (com != null) {
                    if (mType.equals("0")) {
                        // Types "0" and "1" differ only in the fourth flag passed to
                        // loadFilteredMoods. Type "2" uses loadMoods with its own set of flags.
                        moodListPresenter.loadFilteredMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "", true, false, mPage, mPageSize);
                    } else if (mType.equals("1")) {
                        moodListPresenter.loadFilteredMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "", true, true, mPage, mPageSize);
                    } else if (mType.equals("2")){
                        moodListPresenter.loadMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "",true,
                                false,true, mPage, mPageSize);
                    }
                }else {
                    smart_refresh.finishRefresh();
                }
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. The failure paths in showMeMoodList and
                // onResult2 lower it again.
                mPage++;
                smart_refresh.finishLoadMore(8000);

                CommunityItem com = AppPrefs.getInstance(getActivity()).getCommunityItem();
                if (com != null) {
                     if (mType.equals("0")) {
                        moodListPresenter.loadFilteredMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "", true, false, mPage, mPageSize);
                    } else if (mType.equals("1")) {
                        moodListPresenter.loadFilteredMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "", true, true, mPage, mPageSize);
                    } else if (mType.equals("2")){
                        moodListPresenter.loadMoods(AppPrefs.getInstance(getActivity()).getToken(), com.getId() + "",true,
                                false,true, mPage, mPageSize);
                    }
                }else {
                    smart_refresh.finishLoadMore();
                }
            }
        });

        mAdapter = new MoodAdapter(this, mMoods);

        recycler.setAdapter(mAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter.bindToRecyclerView(recycler);

        // The layout manager is set after the adapter. Nothing is drawn until the list is
        // populated in any case.
        RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layout);




        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.gz){
                    mAttentionPosition=position;
                    attentionPresenter.followUser(AppPrefs.getInstance(getActivity()).getToken(),mMoods.get(position).getUserId()+"");
                }
                else if (view.getId() == R.id.content || view.getId() == R.id.imageView27 || view.getId() == R.id.count
                        || view.getId() == R.id.details_ok || view.getId() == R.id.recycler) {
                    // The detail screen gets only the post id, passed as a long under "data".
                    long id = mMoods.get(position).getId();

                    Intent intent = new Intent(getActivity(), MoodDetailsActivity.class);
                    intent.putExtra("data", id);
                    startActivity(intent);
                }else if (view.getId() == R.id.zan || view.getId() == R.id.imageView26){
                    JSONObject body = new JSONObject();
                    body.put("subjectId",mMoods.get(position).getId());
                    // Sends the post id with subject type "moments". onStringResult later reads
                    // the result to decide between liked and unliked.
                    body.put("subjectType","moments");
                    praisePresenter.submitReply(AppPrefs.getInstance(getActivity()).getToken(),body);
                    mCurrentPosition = position;
                }else if (view.getId() == R.id.head){
                    Intent intent = new Intent(getActivity(), GroupMeActivity.class);
                    intent.putExtra("userId",""+mMoods.get(position).getUserId());
                    intent.putExtra("name",mMoods.get(position).getName());
                    intent.putExtra("local",mMoods.get(position).getArea());
                    intent.putExtra("pic",mMoods.get(position).getHead());
                    startActivity(intent);
                }
            }
        });
    }

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mood, container, false);

        mUnbinder = ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields to null. Callbacks that arrive later depend on the null
        // checks in autoRefresh, showMeMoodList and onResult2.
        mUnbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MoodFragment");

        // Cleared on every pause so each resume runs autoRefresh once.
        mHasRefreshed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the analytics page that onPause ends, so each visible period is counted once.
        MobclickAgent.onPageStart("MoodFragment");

        if (!mHasRefreshed) {
            autoRefresh();

            mHasRefreshed = true;
        }
    }


    private String mReplyType;
    private int mCurrentPosition;
    TalkMsg mReplyTarget;

    @Override
    public void onStringResult(Response<String> response) {
        if (response.getSuccess() && response.getData() != null) {
            String data = response.getData();
            MoodBean moodBean = mMoods.get(mCurrentPosition);
            int count = moodBean.getZan();
            if ("点赞成功".equals(data)) {
                moodBean.setZan(true);
                moodBean.setZan(count + 1);
            } else {
                moodBean.setZan(false);
                moodBean.setZan(count - 1);
            }
            mAdapter.notifyItemChanged(mCurrentPosition);
        }
    }

    @Override
    public void onChatResult(Response response) {
        if (response.getSuccess()) {
            if (mMoods.get(mAttentionPosition).isAttention()) {
                mMoods.get(mAttentionPosition).setAttention(false);
            } else {
                mMoods.get(mAttentionPosition).setAttention(true);
            }
            mAdapter.notifyItemChanged(mAttentionPosition);

        }
    }

    @Override
    public void onResult2(String message) {
        if (smart_refresh != null && smart_refresh.getState() == RefreshState.Refreshing) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh != null && smart_refresh.getState() == RefreshState.Loading) {
            smart_refresh.finishLoadMore();
            if (mPage > 1) {
                mPage--;
            }
        }
        if (mEmpty == null || recycler == null) {
            return;
        }
        mEmpty.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
    }
}
