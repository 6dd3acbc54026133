/*
 * Runs a user's profile screen: header details, two MeMarketFragment tabs, and a paged,
 * pull-to-refresh list of that user's moods with like toggling. Comparing the "userId" extra with
 * the stored login id decides whether this is the viewer's own page. That choice sets the edit
 * icon, the tab titles and which presenter loads moods. The refresh and load-more listeners set
 * pageNumber and call a presenter, whose reply reaches showMeMoodList. That method reads the
 * SmartRefreshLayout state to decide between replacing and appending. Like taps queue their mood
 * in pendingLikes, and onStringResult pairs each reply with the oldest queued entry.
 */
package com.veldedor.ailinli.group.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.face.presenter.GroupPresenter;
import com.veldedor.ailinli.face.view.GroupView;
import com.veldedor.ailinli.adapter2.MeMoodAdapter;
import com.veldedor.ailinli.presenter.OtherUserPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.MoodPresenter;
import com.veldedor.ailinli.fans.view.MeMoodView;
import com.veldedor.ailinli.fans.view.MoodListView;
import com.veldedor.ailinli.fans.view.StringView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.View.base.MyViewPager;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.fragment.MeMarketFragment;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.me.model.GroupInfoModel;
import com.veldedor.ailinli.me.model.InfoUpdateMsg;
import com.veldedor.ailinli.me.view.MeDataActivity;
import com.veldedor.ailinli.merchant.view.FanceActivity;
import com.veldedor.ailinli.merchant.view.FollowActivity;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMeActivity extends BaseActivity implements GroupView, MeMoodView, StringView, MoodListView {
    /**
     * Profile owner's id from the launching intent, read once in onCreate; every later branch
     * compares it with AppPrefs' id to tell the viewer's own page from someone else's.
     */
    String userId;
    @BindView(R.id.view20)
    ImageView view20;
    @BindView(R.id.linli_lineary)
    LinearLayout linli_lineary;
    @BindView(R.id.huodong_lineary)
    LinearLayout huodong_lineary;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.img_edit)
    ImageView mImgEdit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.f)
    TextView guanzhu;
    @BindView(R.id.fanc)
    TextView fanc;
    @BindView(R.id.linlixinqing)
    TextView linlixinqing;
    @BindView(R.id.huodongjishi)
    TextView huodongjishi;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.toolbar_all_right_img)
    ImageView toolbar_all_right_img;

    /**
     * Loads the header (introduction, follow and fan counts, banner image) and reports to
     * onGroupInfo.
     */
    GroupPresenter groupInfoPresenter;
    private MoodPresenter myMoodPresenter;
    private OtherUserPresenter otherMoodPresenter;

    @BindView(R.id.recycler)
    RecyclerView mMoodRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mMoodSmart;
    @BindView(R.id.empty)
    LinearLayout mEmpty;

    /**
     * Page size and 1-based page index shared by refresh, load-more and the failure paths; refresh
     * resets to 1, load-more adds 1, and a failed load-more subtracts 1 again.
     */
    private int pageSize = 20;
    private int pageNumber = 1;
    private MeMoodAdapter moodAdapter;

    /**
     * Backing list handed to MeMoodAdapter; it is mutated in place and then notified, so the
     * adapter and click handlers always index into this same list.
     */
    private ArrayList<MeMoodModel> moods = new ArrayList<>();
    private CommentPresenter likePresenter;
    /**
     * Avatar and banner loads skip both disk and memory caches, so an edited avatar shows on the
     * next onResume instead of a cached copy.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    /**
     * Index of the last mood whose like button was tapped. Only the latest tap is kept.
     */
    int clickedPosition = 0;

    /**
     * Moods whose like request is awaiting a reply, oldest first. onStringResult toggles them in
     * that order.
     */
    private final ArrayList<MeMoodModel> pendingLikes = new ArrayList<>();

    /**
     * Any profile-update event posted on the bus reloads the header for the same user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(InfoUpdateMsg msg) {
        groupInfoPresenter.loadGroupInfo(AppPrefs.getInstance(this).getToken(), userId);
    }

    /**
     * String events are shared bus traffic, so only the exact "deletMood" value reacts, by
     * re-running the refresh path, which reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String msg) {
        if (msg.equals("deletMood")) {
            mMoodSmart.autoRefresh();
        }
    }

    /**
     * The refresh state says which gesture triggered the request. On Refreshing the list is
     * replaced, and an empty page swaps in the empty view. On Loading, entities are appended and
     * an empty page leaves the list as is.
     */
    @Override
    public void showMeMoodList(Response<ResponsePage<MeMoodModel>> response) {
        if (response.getSuccess() && response.getData() != null) {
            List<MeMoodModel> entities = response.getData().getEntities();
            if (mMoodSmart.getState() == RefreshState.Refreshing) {
                mMoodSmart.finishRefresh();
                moods.clear();
                if (entities != null && entities.size() > 0) {
                    mMoodRecycler.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);
                    moods.addAll(entities);
                    moodAdapter.notifyDataSetChanged();
                } else {
                    mMoodRecycler.setVisibility(View.GONE);
                    mEmpty.setVisibility(View.VISIBLE);
                }
            } else if (mMoodSmart.getState() == RefreshState.Loading) {
                mMoodSmart.finishLoadMore();
                if (entities != null && entities.size() > 0) {
                    moods.addAll(entities);
                    moodAdapter.notifyDataSetChanged();
                }
            }
        } else if (mMoodSmart.getState() == RefreshState.Loading) {
            // An unsuccessful reply during load-more undoes the increment; e.g. page 3 fails,
            // pageNumber drops back to 2, so the next load-more asks for 3 again.
            pageNumber = pageNumber - 1;
        }

        // Closes whichever indicator is still running, which also covers an unsuccessful reply
        // during refresh.
        if (mMoodSmart.getState() == RefreshState.Refreshing) {
            mMoodSmart.finishRefresh();
        } else if (mMoodSmart.getState() == RefreshState.Loading) {
            mMoodSmart.finishLoadMore();
        }
    }

    private ArrayList<Fragment> fragments;
    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_me);
        ButterKnife.bind(this);
        // Registered before any view work so bus events are received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        userId = getIntent().getStringExtra("userId");
        groupInfoPresenter = new GroupPresenter(this, this);
        myMoodPresenter = new MoodPresenter(this, this);
        likePresenter = new CommentPresenter(this, this);
        otherMoodPresenter = new OtherUserPresenter(this, this);
        // Own page: show the edit icon and the right toolbar button that opens ReplayByMeActivity,
        // and use first-person tab titles; otherwise hide both and use third-person titles.
        if (userId.equals(AppPrefs.getInstance(this).getId())) {
            mImgEdit.setVisibility(View.VISIBLE);
            toolbar_all_right_img.setVisibility(View.VISIBLE);
            toolbar_all_right_img.setImageResource(R.mipmap.ic_pinglun);
            tabTitles = new String[]{"我参与的", "我发布的"};
        } else {
            mImgEdit.setVisibility(View.GONE);
            toolbar_all_right_img.setVisibility(View.GONE);
            tabTitles = new String[]{"Ta参与的", "Ta发布的"};
        }
        // Two instances of the same fragment, told apart only by the "type" argument ("0" and
        // "1"), both for this userId; their order matches tabTitles.
        fragments = new ArrayList<>();
        Fragment fragment0 = new MeMarketFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("userId", userId);
        bundle0.putString("type", "0");
        fragment0.setArguments(bundle0);

        fragments.add(fragment0);

        Fragment fragment1 = new MeMarketFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("userId", userId);
        bundle1.putString("type", "1");
        fragment1.setArguments(bundle1);

        fragments.add(fragment1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab reaches the resumed
        // state; pages come straight from the fragments list.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Titles must be set before this call, because the tab layout builds its tabs from the
        // pager and this array together.
        mSlidingTabLayout.setViewPager(mViewPager, tabTitles);
        mSlidingTabLayout.setCurrentTab(0);

        // Intent name and picture fill the header straight away; on the user's own page onResume
        // then overwrites them with stored profile values.
        if (getIntent().getStringExtra("name") != null) {
            mTvTitle.setText(getIntent().getStringExtra("name"));
        } else {
            mTvTitle.setText("未命名");
        }
        if (getIntent().getStringExtra("pic") != null) {
            Glide.with(this).load(getIntent().getStringExtra("pic")).apply(requestOptions).into(mImgHead);
        }
        mMoodSmart.setEnableRefresh(true);
        mMoodSmart.setEnableLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mMoodSmart.setEnableLoadMoreWhenContentNotFull(true);
        // Starts the first page load; the adapter and listeners below are attached in the same
        // main-thread pass, before any reply can arrive.
        mMoodSmart.autoRefresh();
        moodAdapter = new MeMoodAdapter(R.layout.fragment_mood_item, moods, this);
        mMoodRecycler.setAdapter(moodAdapter);
        // bindToRecyclerView ties the quick adapter to this RecyclerView, which its child-click
        // callbacks rely on.
        moodAdapter.bindToRecyclerView(mMoodRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mMoodRecycler.setLayoutManager(layoutManager);
        mMoodRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 10.0F), 1, "#00e5e5e5"));
        // Tapping a row opens the mood's detail screen, passing the mood id as "data".
        moodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GroupMeActivity.this, MoodDetailsActivity.class);
                intent.putExtra("data", moods.get(position).getId());
                startActivity(intent);
            }
        });
        moodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The like result handler reads pendingLikes, so every like tap records its mood.
                if (view.getId() == R.id.zanlayot) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("subjectId", moods.get(position).getId());
                    jsonObject.put("subjectType", "moments");
                    // The mood object is queued, not its position, so a reply still finds the
                    // right row after the list is refreshed or appended to.
                    pendingLikes.add(moods.get(position));
                    likePresenter.submitReply(AppPrefs.getInstance(GroupMeActivity.this).getToken(), jsonObject);
                    // Kept for reference only; the result handler locates the row through
                    // pendingLikes instead.
                    clickedPosition = position;
                } else {
                    if (view.getId() == R.id.msgloayou) {
                        Intent mood_detail = new Intent(GroupMeActivity.this, MoodDetailsActivity.class);
                        mood_detail.putExtra("data", moods.get(position).getId());
                        startActivity(mood_detail);
                    }
                }
            }
        });
        mMoodSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(8000) closes the spinner after 8 seconds if no reply arrives
                // first; a reply calls finishRefresh itself.
                mMoodSmart.finishRefresh(8000);
                // Without a stored community item nothing is requested and only the toast appears.
                // With one, the own page loads community moods and another user's page loads that
                // user's moods.
                if (AppPrefs.getInstance(GroupMeActivity.this).getCommunityItem() != null) {
                    pageNumber = 1;
                    if (userId != null) {
                        if (userId.equals(AppPrefs.getInstance(GroupMeActivity.this).getId())) {
                            myMoodPresenter.loadMoodPage(AppPrefs.getInstance(GroupMeActivity.this).getToken(), AppPrefs.getInstance(GroupMeActivity.this).getCommunityItem().getId() + "", false, pageNumber, pageSize);
                        } else {

                            otherMoodPresenter.loadMoodItems(AppPrefs.getInstance(GroupMeActivity.this).getToken(), pageNumber, pageSize, userId);
                        }
                    }
                } else {
                    // The toast text includes a class and method name read from the current
                    // thread's stack trace.
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), GroupMeActivity.this);
                }
            }
        });
        mMoodSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same 8-second cap as refresh, applied to the load-more indicator.
                mMoodSmart.finishLoadMore(8000);
                if (AppPrefs.getInstance(GroupMeActivity.this).getCommunityItem() != null) {
                    // Advanced before the request; showMeMoodList and onResult2 step it back if
                    // the page fails.
                    pageNumber = pageNumber + 1;

                    if (userId != null) {
                        if (userId.equals(AppPrefs.getInstance(GroupMeActivity.this).getId())) {
                            myMoodPresenter.loadMoodPage(AppPrefs.getInstance(GroupMeActivity.this).getToken(), AppPrefs.getInstance(GroupMeActivity.this).getCommunityItem().getId() + "", false, pageNumber, pageSize);
                        } else {

                            otherMoodPresenter.loadMoodItems(AppPrefs.getInstance(GroupMeActivity.this).getToken(), pageNumber, pageSize, userId);
                        }
                    }
                } else {
                    ToastHelper.showMessage(String.format("当前小区信息异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "CommunityBean.EntitiesBean"), GroupMeActivity.this);
                }
            }
        });
        // Starts on the first section; onViewClicked switches between the two sections later.
        linlixinqing.setVisibility(View.VISIBLE);
        huodongjishi.setVisibility(View.GONE);
    }

    /**
     * Unregistering before super.onDestroy stops bus events from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The own page reloads avatar and name from AppPrefs on every resume, so edits made in
        // MeDataActivity appear on return. The header info is refetched for every user.
        if (userId.equals(AppPrefs.getInstance(this).getId())) {
            Glide.with(this).load(AppPrefs.getInstance(this).getImgPath()).apply(requestOptions).into(mImgHead);
            mTvTitle.setText(AppPrefs.getInstance(this).getName());
        }
        groupInfoPresenter.loadGroupInfo(AppPrefs.getInstance(this).getToken(), userId);
    }

    /**
     * One handler for every bound click; butterknife routes each listed id here.
     */
    @OnClick({R.id.follow, R.id.img_head, R.id.fance, R.id.toolbar_all_img, R.id.toolbar_all_right_img, R.id.linli, R.id.huodong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                startActivity(new Intent(this, ReplayByMeActivity.class));
                break;
            case R.id.img_head:
                // The avatar opens the profile editor only on the viewer's own page; on other
                // pages the tap does nothing.
                if (userId.equals(AppPrefs.getInstance(this).getId())) {
                    Intent intent = new Intent(this, MeDataActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.follow:
                Intent follow = new Intent(this, FollowActivity.class);
                follow.putExtra("id", userId);
                startActivity(follow);
                break;
            case R.id.fance:
                Intent fance = new Intent(this, FanceActivity.class);
                fance.putExtra("id", userId);
                startActivity(fance);
                break;
            // The two section buttons toggle complementary pairs of views; exactly one panel and
            // one label are visible afterwards.
            case R.id.linli:
                linli_lineary.setVisibility(View.VISIBLE);
                huodong_lineary.setVisibility(View.GONE);
                linlixinqing.setVisibility(View.VISIBLE);
                huodongjishi.setVisibility(View.GONE);
                break;
            case R.id.huodong:
                linli_lineary.setVisibility(View.GONE);
                huodong_lineary.setVisibility(View.VISIBLE);
                linlixinqing.setVisibility(View.GONE);
                huodongjishi.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Both mood-list callbacks share one handler, so own-page and other-user replies update the
     * list the same way.
     */
    @Override
    public void showMoodList(Response<ResponsePage<MeMoodModel>> data) {
        showMeMoodList(data);
    }

    /**
     * On success, fills the introduction, counts and banner; on failure or with no data only the
     * introduction changes, to a placeholder.
     */
    @Override
    public void onGroupInfo(Response<GroupInfoModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            mTvIntroduce.setText(response.getData().getIntroduction());
            guanzhu.setText(response.getData().getAttentionNum() + "");
            fanc.setText(response.getData().getMyFansNum() + "");
            Glide.with(this).load(response.getData().getImage()).into(view20);
        } else {
            mTvIntroduce.setText("这家伙很懒，什么也没有写");
        }
    }

    /**
     * Each reply consumes the oldest queued like, whether it succeeded or not; a reply with
     * nothing queued is ignored.
     */
    @Override
    public void onStringResult(Response<String> data) {
        if (pendingLikes.isEmpty()) {
            return;
        }
        MeMoodModel item = pendingLikes.remove(0);
        // Only a successful reply with data flips the state. E.g. thumbsUp false with clickNumber
        // 4 becomes true with 5, and a second success brings it back to false with 4.
        if (data.getSuccess() && data.getData() != null) {
            if (!item.getThumbsUp()) {
                item.setThumbsUp(true);
                item.setClickNumber(item.getClickNumber() + 1);
            } else {
                item.setThumbsUp(false);
                item.setClickNumber(item.getClickNumber() - 1);
            }
            // The row is looked up again because a refresh may have replaced the list. If the mood
            // is gone, index is -1 and no row is notified.
            int index = moods.indexOf(item);
            if (index >= 0) {
                moodAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Gives the base activity the four presenters created in onCreate.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{groupInfoPresenter, myMoodPresenter, otherMoodPresenter, likePresenter};
    }

    /**
     * Shared error callback for this screen's presenters. It empties the like queue, so replies
     * arriving afterwards are ignored instead of being matched to the wrong mood.
     */
    @Override
    public void onResult2(String err) {
        pendingLikes.clear();
        // A failure outside load-more hides the list behind the empty view; a failed load-more
        // keeps the rows already shown.
        if (mMoodSmart.getState() != RefreshState.Loading) {
            mMoodRecycler.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
        if (mMoodSmart.getState() == RefreshState.Refreshing) {
            mMoodSmart.finishRefresh();
        } else if (mMoodSmart.getState() == RefreshState.Loading) {
            // Same rollback as a failed reply in showMeMoodList, so the next load-more asks for
            // the same page again.
            pageNumber = pageNumber - 1;
            mMoodSmart.finishLoadMore();
        }
    }
}
