/*
 * Shows the evaluations of one merchandise item as a paged list, filtered by a tag picked from a
 * flow layout of tags. onCreate binds the views and reads the merchandiseId extra. It then creates
 * the presenter, wires all listeners in initView and requests page 1 with no tag.
 * onEvaluationSuperLoaded handles every response: it fills the shared evaluations and tags lists,
 * and on the first successful response it picks the first tag as currentTag. Pull-to-refresh,
 * load-more and tag clicks all use pageIndex and currentTag to request further pages of 20 items.
 */
package com.veldedor.ailinli.online_retailers.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.order.adapter.EvaluationAdapter;
import com.veldedor.ailinli.group_buy.presenter.EvaluationPresenter;
import com.veldedor.ailinli.contract.EvaluationSuperCallback;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group_buy.model.EvaluationModel;
import com.veldedor.ailinli.group_buy.model.EvaluationSuperModel;
import com.veldedor.ailinli.utils.ToastHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives each evaluation response through the EvaluationSuperCallback method
 * onEvaluationSuperLoaded.
 */
public class MoreCommentActivity extends BaseActivity implements EvaluationSuperCallback {

        @BindView(R.id.toolbar_all_img)
        ImageView mToolbarAllImg;
        @BindView(R.id.toolbar_all_title)
        TextView mToolbarAllTitle;
        @BindView(R.id.id_flowlayout)
        TagFlowLayout flowLayout;
        @BindView(R.id.recycler)
        RecyclerView mMoodRecycler;
        @BindView(R.id.empty)
        LinearLayout mEmpty;
        @BindView(R.id.smart_refresh)
        SmartRefreshLayout mMoodSmart;
        /**
         * Built around the evaluations list it is given, which the callback clears or appends to
         * in place before calling notifyDataSetChanged.
         */
        private EvaluationAdapter evaluationAdapter;
        private ArrayList<EvaluationModel> evaluations;

        private EvaluationPresenter presenter;
        /**
         * Page number, starting at 1, sent as a string. Refresh and tag changes reset it to 1,
         * load-more increments it, and a failed response for a page above 1 steps it back.
         */
        int pageIndex;
        /**
         * The tag TextView that getView styled as selected because its text equalled currentTag.
         * It stays null until such a tag has been built, and onSelected restyles it as unselected.
         */
        TextView selectedTagView;
    @BindView(R.id.textView16)
    TextView haopinglv;
        LayoutInflater inflater;
        /**
         * Adapter over the tags list. The callback refills the list and then calls
         * notifyDataChanged to rebuild the tag views.
         */
        com.zhy.view.flowlayout.TagAdapter tagAdapter;
        String merchandiseId;
        @BindView(R.id.haopimg)
        ImageView haoping;
        /**
         * 完成控件的初始化
         */
        private void initView() {
               mToolbarAllImg.setImageResource(R.mipmap.back_black);
                mToolbarAllTitle.setText("用户评价");
                mToolbarAllTitle.setTextColor(Color.parseColor("#FF252525"));
                mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
                evaluations = new ArrayList<>();
                pageIndex = 1;

                mMoodSmart.setEnableRefresh(true);
                mMoodSmart.setEnableLoadMore(true);
                // Lets load-more fire even when a short first page does not fill the screen.
                mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);

                evaluationAdapter = new EvaluationAdapter(evaluations, this,1);
                mMoodRecycler.setAdapter(evaluationAdapter);
                evaluationAdapter.bindToRecyclerView(mMoodRecycler);
                mMoodRecycler.setLayoutManager(new LinearLayoutManager(this));
                mMoodRecycler.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                        }

                });

            mMoodSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                            @Override
                            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                // Ends the refresh header after 3000 ms as a fallback; the
                                // callback also finishes it as soon as a response arrives.
                                mMoodSmart.finishRefresh(3000);
                                    // Reloads only when a community item is stored and a tag is
                                    // known. currentTag stays null until the first successful
                                    // response supplies tags, so refresh does nothing before then.
                                    if (AppPrefs.getInstance(MoreCommentActivity.this).getCommunityItem() != null && currentTag!=null) {
                                            pageIndex = 1;
                                            presenter.loadEvaluation(AppPrefs.getInstance(MoreCommentActivity.this).getToken(), currentTag, pageIndex + "", "20", merchandiseId, "2");
                                    } else {
                                            // The message embeds the class and method names read
                                            // from stack-trace frame index 2.
                                            ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), MoreCommentActivity.this);
                                    }
                            }
            });

                mMoodSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                mMoodSmart.finishLoadMore(3000);
                                if (AppPrefs.getInstance(MoreCommentActivity.this).getCommunityItem() != null) {

                                        // Without a tag, no request is made, and the 3000 ms
                                        // finishLoadMore call above closes the footer.
                                        if (currentTag != null) {
                                                // Incremented before the request. If the response
                                                // fails, the callback undoes the increment so the
                                                // same page is asked for again next time.
                                                pageIndex++;
                                                presenter.loadEvaluation(AppPrefs.getInstance(MoreCommentActivity.this).getToken(), currentTag, pageIndex + "", "20", merchandiseId, "2");


                                        }
                                } else {
                                        ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), MoreCommentActivity.this);
                                }
                        }
                });

                tagAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(tags) {
                        @Override
                        public void unSelected(int position, View view) {
                                super.unSelected(position, view);
                                TextView textView = (TextView) view;
                                textView.setTextColor(Color.parseColor("#565656"));
                                textView.setBackgroundResource(R.drawable.bg_tag_14dp);


                        }

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                                // Uses the inflater field set in onCreate. Each tag is a TextView
                                // inflated without being attached, since the flow layout adds it
                                // itself.
                                TextView tv = (TextView) inflater.inflate(R.layout.activity_evaluation_item_show, flowLayout, false);
                                tv.setText(s);
                                // Only the tag equal to currentTag gets the selected colours and
                                // is remembered in selectedTagView. While currentTag is null, no
                                // tag matches.
                                if(s.equals(currentTag)){
                                        selectedTagView=tv;
                                        tv.setTextColor(Color.parseColor("#2294FF"));
                                        tv.setBackgroundResource(R.drawable.bg_tag2_14dp);

                                }
                                return tv;
                        }

                        @Override
                        public void onSelected(int position, View view) {
                                super.onSelected(position, view);
                                // For every position except 0, the tag remembered by getView is
                                // restored to the unselected style, so the earlier highlight does
                                // not remain next to the new one.
                                if(position!=0) {
                                        selectedTagView.setTextColor(Color.parseColor("#565656"));
                                        selectedTagView.setBackgroundResource(R.drawable.bg_tag_14dp);
                                }
                                Log.e("33333","33333");
                        }
                };
                flowLayout.setAdapter(tagAdapter);
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The clicked view is the TagView wrapper. getTagView returns the TextView
                        // built by getView, which is restyled as selected straight away.
                        TagView tagView=(TagView)view;
                        TextView textView= (TextView)tagView.getTagView();
                        textView.setTextColor(Color.parseColor("#2294FF"));
                        textView.setBackgroundResource(R.drawable.bg_tag2_14dp);
                                // Tags are filled only by the callback, which also sets
                                // currentTag, so currentTag is non-null here. Clicking the tag
                                // already in use only restyles it. A different tag resets paging
                                // to 1 and reloads.
                                if(!currentTag.equals(tags.get(position))) {
                                        currentTag = tags.get(position);
                                        pageIndex=1;
                                        presenter.loadEvaluation(AppPrefs.getInstance(MoreCommentActivity.this).getToken(), currentTag, pageIndex + "", "20", merchandiseId, "2");


                                }
                                return true;
                        }
                });

        }
        /**
         * Tag texts taken from the response's table of contents. The list is replaced on each
         * successful response that has a non-empty table.
         */
        List<String> tags = new ArrayList<>();
        /**
         * Tag sent with every load. It is null for the very first request in onCreate.
         */
        String currentTag=null;
        @Override
        public ActivityPresenter[] getReleasables() {
                // Hands the presenter to BaseActivity through getReleasables.
                return new ActivityPresenter[]{presenter};
        }

        @Override
        public void onEvaluationSuperLoaded(Response<EvaluationSuperModel> response) {
                // Both are finished on every response, whichever gesture started the request.
                mMoodSmart.finishRefresh();
                mMoodSmart.finishLoadMore();

                if (response.getSuccess()) {
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh sets pageIndex to 1 and clears the list, and the next load-more
                        // asks for page 2 and adds its entries to the end.
                        if (pageIndex == 1) {
                                evaluations.clear();
                        }

                        if (response.getData() != null&& response.getData().getMerchandiseEvaluationListPage().getEntities() != null) {
                                evaluations.addAll(response.getData().getMerchandiseEvaluationListPage().getEntities());
                        }
                        evaluationAdapter.notifyDataSetChanged();
                        // Praise rate and tags change only when the table of contents is
                        // non-empty. The tags list is rebuilt from scratch, one entry per table
                        // entry, in order.
                        if(response.getData() != null && response.getData().getTableOfContents()!=null&&  response.getData().getTableOfContents().size()>0){
                                haopinglv.setText(response.getData().getPraiseRate());
                                tags.clear();
                                for (int i = 0; i <response.getData().getTableOfContents().size() ; i++) {
                                        tags.add(response.getData().getTableOfContents().get(i));
                                }
                                // Only the first load picks tags.get(0). Later loads keep the tag
                                // the user chose.
                                if(currentTag==null){
                                        currentTag=tags.get(0);
                                }

                                tagAdapter.notifyDataChanged();

                        }
                } else {
                        // Rolls back the load-more increment. For example, if page 3 fails,
                        // pageIndex returns to 2 and the next load-more requests page 3 again.
                        if (pageIndex > 1) {
                                pageIndex--;
                        }
                        // Shows the server's message for the failed response.
                        ToastHelper.showMessage(response.getMsg(), MoreCommentActivity.this);
                }
                //设置页面交互
                if (evaluations.size() == 0) {
                        // Decided after every response, success or failure, from the accumulated
                        // list. A failed first load therefore leaves the empty view showing.
                        mMoodRecycler.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);

                } else {
                        mMoodRecycler.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_more_comment);
                ButterKnife.bind(this);
                // Item whose evaluations are loaded. It is read once here and sent with every
                // request.
                merchandiseId=getIntent().getStringExtra("merchandiseId");
                 // Must be set before the tag adapter's getView first runs, because getView
                 // inflates each tag with it.
                 inflater = LayoutInflater.from(this);

                // Created before initView and before the first load, since both the listeners and
                // the initial request call it.
                presenter = new EvaluationPresenter(this, this);

                initView();
                pageIndex = 1;
                // The first request carries a null tag. The tags arrive with this response, and
                // currentTag is chosen from them.
                presenter.loadEvaluation(AppPrefs.getInstance(this).getToken(), currentTag, pageIndex + "", "20",merchandiseId,"2");
                haoping.setImageResource(R.mipmap.xzan);
        }

        @OnClick(R.id.toolbar_all_img)
        public void onViewClicked(View view) {
                // Only the toolbar back icon is routed here, and it closes the screen.
                switch (view.getId()) {
                        case R.id.toolbar_all_img:
                                finish();
                                break;
                }
        }
}
