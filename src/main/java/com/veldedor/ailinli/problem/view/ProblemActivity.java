/*
 * Shows a paged, pull-to-refresh list of common questions. initView wires the toolbar, a
 * RecyclerView backed by a ProblemAdapter over mItems, and SmartRefreshLayout listeners that ask
 * the ProblemPresenter for pages of 20 using the stored token. Results come back through the
 * ProblemListView callbacks: onProblemsLoaded turns each page into a Time entry followed by one
 * Bean holding that page's ProblemBeans, while onResult2 only ends the spinners. mPage is shared
 * by the listeners and the callbacks, so the callbacks read the page number as it stands when they
 * run and roll it back on failure.
 */
package com.veldedor.ailinli.problem.view;

import android.graphics.Color;
import android.os.Bundle;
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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.problem.adapter.ProblemAdapter;
import com.veldedor.ailinli.problem.model.ProbleModel;
import com.veldedor.ailinli.problem.presenter.ProblemPresenter;
import com.veldedor.ailinli.problem.view2.ProblemListView;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProblemActivity extends BaseActivity implements ProblemListView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.community_list_recycler)
    RecyclerView mProblemRecycler;
    @BindView(R.id.community_list_smart)
    SmartRefreshLayout mProblemSmart;
    @BindView(R.id.credit_loan_empty)
    LinearLayout mLayoutEmpty;
    private ProblemAdapter mAdapter;
     ProblemPresenter mPresenter;
    /**
     * Backs the adapter and holds Time and Bean items, both BeanParent. It is cleared only when
     * page 1 succeeds, so later pages append to it.
     */
    List<BeanParent> mItems=new ArrayList<>();
    /**
     * Holds the page last requested, starting at 1. Refresh resets it and load-more advances it
     * before the request is sent.
     */
    private int mPage=1;

    private void initView() {
        mPresenter=new ProblemPresenter(this,this);
        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        mToolbarAllTitle.setText("常见问题");
        mToolbarAllTitle.setTextColor(Color.parseColor("#ffffff"));
        mToolbarAllTitle.setTextSize(16f);
        mAdapter=new ProblemAdapter(this,mItems);
        mProblemRecycler.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mProblemRecycler);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mProblemRecycler.setLayoutManager(layoutManager);
        mProblemRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this,0f),1,"#F9F9F9"));
        mProblemSmart.setEnableRefresh(true);
        // Starts the initial refresh animation; the page requests themselves come from the
        // listeners set below.
        mProblemSmart.autoRefresh();
        mProblemSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the loaded items do not fill the screen, so a short first
        // page can still be extended.
        mProblemSmart.setEnableLoadMoreWhenContentNotFull(true);
        mProblemSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(8000) schedules the spinner to stop after 8 seconds as a fallback;
                // both callbacks stop it at once when a result arrives.
                mProblemSmart.finishRefresh(8000);
                // Resetting to 1 is what makes the success path clear the old items before adding
                // new ones.
                mPage=1;
                mPresenter.loadProblems(AppPrefs.getInstance(ProblemActivity.this).getToken(),mPage,20);
            }
        });
        mProblemSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mProblemSmart.finishLoadMore(8000);
                // Advances before the request, so after pages 1 and 2 have loaded, this asks for
                // page 3.
                mPage+=1;
                mPresenter.loadProblems(AppPrefs.getInstance(ProblemActivity.this).getToken(),mPage,20);
            }
        });

    }

    @Override
    public void onProblemsLoaded(Response<ResponsePage<ProbleModel>> response) {
        // Both spinners are ended because the callback does not know whether a refresh or a
        // load-more started the request.
        mProblemSmart.finishRefresh();
        mProblemSmart.finishLoadMore();
        // A result needs both the success flag and non-null data; anything else takes the rollback
        // branch.
        if (response.getSuccess()&&response.getData()!=null){

            // Page 1 means a refresh, so the previous items are dropped before the new page is
            // appended.
            if (mPage==1){
                mItems.clear();
            }
            // Each successful page adds its own header entry of type Time ahead of its questions.
            Time time=new Time();
            time.setTime("10:33");
            time.setType(BeanParent.Time);
            mItems.add(time);
            ResponsePage<ProbleModel> data = response.getData();
            List<ProblemBean> problemBeans=new ArrayList<>();
            // Each ProbleModel maps its title to name and keeps its id; an empty entities list
            // still produces a Bean with an empty list.
            for (int i = 0; i <data.getEntities().size() ; i++) {
                ProbleModel model = data.getEntities().get(i);
                ProblemBean bean=new ProblemBean();
                bean.setName(model.getTitle());
                bean.setId(model.getId());
                problemBeans.add(bean);

            }
            // The whole page becomes a single list entry of type ProblemBean rather than one entry
            // per question.
            Bean bean=new Bean();
            bean.setType(BeanParent.ProblemBean);
            bean.setProblems(problemBeans);
            mItems.add(bean);
            // A full notify is used because the list may have just been cleared.
            mAdapter.notifyDataSetChanged();

        }else {
            // Rolls back the page so the next load-more retries it. For example, if the request
            // for page 3 fails, mPage returns to 2 and the next load-more asks for 3 again; a
            // failed refresh stays at 1.
            if (mPage>1){
                mPage-=1;
            }
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{
                mPresenter
        };
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_list);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since every view field that initView touches is
        // injected there.
        initView();
    }
    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            // toolbar_all_tv is bound to this handler but triggers no action.
            case R.id.toolbar_all_tv:
                break;
            default:
                break;
        }
    }

    /**
     * Applies the same page rollback as the failure branch of onProblemsLoaded, but shows no
     * message.
     */
    @Override
    public void onResult2(String string) {
        if (mPage>1){
            mPage-=1;
        }
        mProblemSmart.finishRefresh();
        mProblemSmart.finishLoadMore();
    }

    /**
     * getItemType returns this type code to the multi-item adapter; its default of 0 equals the
     * Time code.
     */
    public static class BeanParent implements Serializable,MultiItemEntity {
        private int type=0;
        /**
         * These static ints share their names with the nested Time and ProblemBean classes, and in
         * setType calls BeanParent.Time resolves to the int, not the class.
         */
        public static int Time=0;
        public static int ProblemBean=1;

        @Override
        public int getItemType() {
            return type;
        }
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
    /**
     * Carries one loaded page of questions as a single list entry.
     */
    public static class Bean extends BeanParent implements Serializable  {


        private List<ProblemBean> problems;

        public List<ProblemBean> getProblems() {
            return problems;
        }

        public void setProblems(List<ProblemBean> problems) {
            this.problems = problems;
        }
    }
    public static class Time extends BeanParent{
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    /**
     * Is not a BeanParent, so it never appears directly in mItems; it lives only inside a Bean's
     * list.
     */
    public static class ProblemBean implements Serializable {
        private String name;
        private String id;


        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
