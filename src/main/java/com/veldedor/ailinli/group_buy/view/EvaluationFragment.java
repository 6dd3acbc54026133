/*
 * Shows a shop's customer evaluations as a paged, pull-to-refresh list that is filtered by a tag
 * chosen from a flow layout. Every load goes through EvaluationPresenter.loadEvaluation with the
 * shared page and selectedTag state. Success comes back in onEvaluationSuperLoaded, which fills
 * the list, the praise rate and the tag row; failure comes back in onResult2, which undoes the
 * page advance. Views are bound in onCreateView, then the presenter and listeners are set up in
 * onActivityCreated. The first load runs in onResume, once per view lifetime, guarded by the
 * loaded flag.
 */
package com.veldedor.ailinli.group_buy.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.PhotoFragment;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.group_buy.model.EvaluationModel;
import com.veldedor.ailinli.group_buy.model.EvaluationSuperModel;
import com.veldedor.ailinli.order.adapter.EvaluationAdapter;
import com.veldedor.ailinli.group_buy.presenter.EvaluationPresenter;
import com.veldedor.ailinli.contract.EvaluationSuperCallback;
import com.veldedor.ailinli.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends PhotoFragment implements EvaluationSuperCallback {
    private EvaluationPresenter presenter;
    /**
     * The TextView that getView built for selectedTag; onSelected resets it to the gray style.
     */
    TextView selectedTagView;
    LayoutInflater inflater;
    TagAdapter tagAdapter;
    /**
     * True after the first refresh from onResume; onDestroyView resets it so a recreated view
     * loads again.
     */
    boolean loaded;
    /**
     * Tag sent as the filter. It stays null until a successful response brings tags, then defaults
     * to the first one.
     */
    String selectedTag;
    /**
     * Backing list of tagAdapter, cleared and refilled from each response's table of contents.
     */
    List<String> tags;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;
    Unbinder unbinder;
    private View rootView;
    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.imageView29)
    ImageView mImageView29;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.textView16)
    TextView haopinglv;
    @BindView(R.id.haopimg)
    ImageView haoping;

    private String shopId;
    private EvaluationAdapter adapter;
    private ArrayList<EvaluationModel> evaluations;
    private int pageSize;
    /**
     * One-based page number: reset to 1 on refresh or tag change, raised on load more, and lowered
     * again when a request fails.
     */
    private int page;

    public EvaluationFragment() {
        this.evaluations = new ArrayList<>();
        this.pageSize = 20;
        this.page = 1;
        this.loaded = false;
        this.selectedTag = null;
        this.tags = new ArrayList<>();

    }

    /**
     * Failure callback. A failed page 3 rolls page back to 2, so the next load-more asks for page
     * 3 again; page 1 is never lowered. The null check skips late callbacks after the views were
     * unbound.
     */
    @Override
    public void onResult2(String message) {
        if (page > 1) {
            page -= 1;
        }
        if (mMoodSmart == null) {
            return;
        }
        // Switches to the empty view only when no rows are loaded.
        if (evaluations.size() == 0) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
    }

    /**
     * Needs the bound views, inflater and presenter, so it runs only from onActivityCreated after
     * both are set.
     */
    private void initView() {
        haoping.setImageResource(R.mipmap.feichangmanyi);

        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);

        // The adapter shares the evaluations list, so clearing or appending to it and calling
        // notifyDataSetChanged is how rows change.
        adapter = new EvaluationAdapter(evaluations, getActivity(), 0);
        mMoodRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mMoodRecycler);
        mMoodRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mMoodRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {



            }
        });

        mMoodSmart.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the spinner after 3 seconds as a fallback; the response callbacks close
                // it sooner.
                mMoodSmart.finishRefresh(3000);
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    // Before the first successful response selectedTag is null, so a pull sends no
                    // request and only the timed finish closes the spinner.
                    if (selectedTag != null) {
                        page = 1;
                        presenter.loadEvaluation(AppPrefs.getInstance(getActivity()).getToken(), selectedTag, "" + page, "20", shopId, "1");
                    }
                } else {
                    // Shows a toast naming the class and method taken from the current thread's
                    // stack trace when no community item is stored.
                    ToastUtils.show(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                }
            }
        });
        mMoodSmart.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mMoodSmart.finishLoadMore(3000);
                if (AppPrefs.getInstance(getActivity()).getCommunityItem() != null) {
                    if (selectedTag != null) {
                        // page is advanced before the request. A failed page is rolled back, so
                        // the next load asks for it again.
                        page += 1;
                        presenter.loadEvaluation(AppPrefs.getInstance(getActivity()).getToken(), selectedTag, "" + page, "20", shopId, "1");
                    }
                } else {
                    ToastUtils.show(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), getActivity());
                }
            }
        });

        // Built over tags, so tagAdapter.notifyDataChanged rebuilds every tag view through
        // getView.
        tagAdapter = new TagAdapter<String>(tags) {

            @Override
            public void unSelected(int position, View view) {
                // Restores the default gray text and background when a tag loses selection.
                super.unSelected(position, view);
                TextView textView = (TextView) view;
                textView.setTextColor(Color.parseColor("#565656"));
                textView.setBackgroundResource(R.drawable.bg_tag_14dp);
            }

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.activity_evaluation_item_show, flowLayout, false);
                tv.setText(s);

                // highlight the currently selected tag
                if (s.equals(selectedTag)) {
                    // If several views match, only the last one built stays in selectedTagView.
                    selectedTagView = tv;
                    tv.setTextColor(Color.parseColor("#2294FF"));
                    tv.setBackgroundResource(R.drawable.bg_tag2_14dp);
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // For any position other than 0, the view remembered in selectedTagView is
                // switched back to gray.
                if (position != 0) {
                    selectedTagView.setTextColor(Color.parseColor("#565656"));
                    selectedTagView.setBackgroundResource(R.drawable.bg_tag_14dp);
                }
                Log.e("33333", "33333");
            }

        };
        flowLayout.setAdapter(tagAdapter);
        // Highlights the clicked tag's inner TextView right away, before any response arrives.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((TextView) (((TagView) view).getTagView())).setTextColor(Color.parseColor("#2294FF"));
                ((TextView) (((TagView) view).getTagView())).setBackgroundResource(R.drawable.bg_tag2_14dp);

                // reload from the first page when another tag is chosen
                if (!selectedTag.equals(tags.get(position))) {
                    selectedTag = tags.get(position);
                    page = 1;
                    // Page 1 makes onEvaluationSuperLoaded clear the previous tag's rows instead
                    // of appending to them.
                    presenter.loadEvaluation(AppPrefs.getInstance(getActivity()).getToken(), selectedTag, "" + page, "20", shopId, "1");
                }

                return true;
            }
        });


    }

    /**
     * Reloads from page 1 once the views are bound. On the very first call selectedTag may be
     * null, and the response then supplies the tags.
     */
    public void refresh() {

        if (mMoodSmart != null) {
            page = 1;
            presenter.loadEvaluation(AppPrefs.getInstance(getActivity()).getToken(), selectedTag, "" + page, "20", shopId, "1");
        }
    }

    /**
     * Success callback. Page 1 replaces the list and later pages append to it. The praise rate and
     * tags are replaced only when the table of contents is non-empty. For example, tags [A, B]
     * with no selection set selectedTag to A.
     */
    @Override
    public void onEvaluationSuperLoaded(Response<EvaluationSuperModel> response) {

        // Views are nulled by unbind in onDestroyView, so a response that arrives later is dropped
        // here.
        if (mMoodSmart == null) {
            return;
        }
        mMoodSmart.finishRefresh();
        mMoodSmart.finishLoadMore();
        if (response.getSuccess()) {
            // A fresh load, from refresh or a tag change, starts the list over; page 2 and later
            // pages add to what is shown.
            if (page == 1) {
                evaluations.clear();
            }


            if (response.getData() != null && response.getData().getMerchandiseEvaluationListPage().getEntities() != null) {
                evaluations.addAll(response.getData().getMerchandiseEvaluationListPage().getEntities());
            }

            adapter.notifyDataSetChanged();
            if (response.getData() != null && response.getData().getTableOfContents() != null && response.getData().getTableOfContents().size() > 0) {
                haopinglv.setText(response.getData().getPraiseRate());
                tags.clear();
                for (int i = 0; i < response.getData().getTableOfContents().size(); i++) {
                    tags.add(response.getData().getTableOfContents().get(i));
                }
                // Keeps the user's chosen tag across reloads; the first tag is picked only when
                // none is chosen yet.
                if (selectedTag == null) {
                    selectedTag = tags.get(0);
                }
                tagAdapter.notifyDataChanged();
            }

        } else {
            ToastUtils.show(response.getMsg(), getActivity());
            // Same rollback as onResult2, so the failed page is requested again on the next
            // load-more.
            if (page > 1) {
                page -= 1;
            }
        }
        // Runs after failures too, so a failed first load shows the empty view.
        if (evaluations.size() == 0) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mMoodRecycler.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The inflater and presenter must exist before initView, because the tag adapter's getView
        // and the listeners use them.
        inflater = LayoutInflater.from(getActivity());
        presenter = new EvaluationPresenter(getActivity(), this);
        // Records an analytics event each time the fragment's activity is created.
        MobclickAgent.onEvent(getActivity(), "store_watch_evaluate");
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_evaluation, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires arguments that carry "shopId"; every loadEvaluation call sends it.
        shopId = getArguments().getString("shopId");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which turns the mMoodSmart checks in the callbacks and in refresh
        // into early returns.
        unbinder.unbind();
        loaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟PageEnd
        MobclickAgent.onPageEnd("MeMoodFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟PageStart
        MobclickAgent.onPageStart("MeMoodFragment");
        // Loads only once per view lifetime; later resumes keep the list that is already shown.
        if (!loaded) {
            refresh();
            loaded = true;
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the presenter as the only releasable.
        return new ActivityPresenter[]{presenter};
    }

}
