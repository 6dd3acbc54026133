/*
 * Shows one market event as a single RecyclerView of typed rows and lets the user sign up or
 * cancel, follow the organiser, call the contact, share, comment, reply and like comments. The
 * intent supplies the starting bean, and every onResume asks MarketDetailPresenter for the full
 * detail. showMarketDetailActivity then rebuilds itemList from the response and sets the bottom
 * button from the status and the sign-up flag. Row taps store a position or parent id in a field
 * before calling a presenter, and the matching result callback reads that field to patch one row
 * in place. Scrolling fades the toolbar in over the first 640 pixels.
 */
package com.veldedor.ailinli.group.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.keyboard.KeyboardHeightProvider;
import com.veldedor.ailinli.adapter2.MarketDetailAdapter;
import com.veldedor.ailinli.presenter.AttentionPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.EventBazaarPresenter2;
import com.veldedor.ailinli.presenter.MarketDetailPresenter;
import com.veldedor.ailinli.presenter.SubjectPresenter;
import com.veldedor.ailinli.fans.view.ChatView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.FollowView;
import com.veldedor.ailinli.fans.view.MarketDetailActivityView;
import com.veldedor.ailinli.fans.view.VoidView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MarketDetailBean;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for several presenters at once. Each presenter reports back through one of
 * the implemented interfaces, and all of the callbacks update the shared itemList and adapter.
 */
public class MarketDetailActivity extends BaseActivity implements MarketDetailActivityView, FollowView, VoidView, ChatView, CommentView {

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.toolbar_all_right_img)
    ImageView toolbar_all_right_img;
    @BindView(R.id.background)
    RelativeLayout background;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.textView47)
    TextView textView47;
    @BindView(R.id.details_ok)
    EditText details_ok;
    @BindView(R.id.view20)
    ImageView view20;
    @BindView(R.id.view34)
    View view34;
    /**
     * Starts as the bean passed in the intent under "data" and is replaced by each successful
     * detail load. Its id and status drive reloads, comment posts and the sign-up button.
     */
    MarketDetailActivityBean detailBean;
    /**
     * Stays null until the first successful detail load.
     */
    MarketDetailActivityBean activityBean;


    EventBazaarPresenter2 signUpPresenter;
    MarketDetailPresenter marketPresenter;
    /**
     * Backing list of the adapter, with rows told apart by item type. The callbacks below address
     * rows by index into this list, so every insert must be followed by the matching adapter
     * notify call.
     */
    List<MarketDetailBean> itemList = new ArrayList<>();
    MarketDetailAdapter adapter;;
    private CommentPresenter commentPresenter;
    private AttentionPresenter attentionPresenter;
    private SubjectPresenter commentLikePresenter;
    private int pageSize = 20;
    private int pageNum = 1;
    private String replyParentId = "0"; //回复的评论ID
    private int replyPosition = 0; //需要更新的评论位置
    private int likePosition = 0; //点赞的评论位置
    private int scrollThreshold = 640; //滚动阈值
    private int scrollOffset = 0; //累加偏移量
    /**
     * Row whose follow button was tapped last; onChatResult flips the attention flag of this row.
     */
    int attentionPosition = 0;
    /**
     * Decides whether the button opens the sign-up screen or asks to cancel the sign-up.
     */
    boolean isSignedUp = false;
    /**
     * Any String posted on the default EventBus reaches this method on the main thread, and only
     * the exact value "delet" closes the screen. Registration in onCreate and removal in onDestroy
     * set how long it listens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(String event) {
        if (event.equals("delet")){
            finish();
        }
    }

    @Override
    public void onVoidResult(Response response) {
        // On success the flag is cleared, the button shows the plain sign-up label, and the detail
        // is loaded again so the list and button match the server. A failed response leaves
        // everything unchanged.
        if (response.getSuccess()){
            isSignedUp = false;
            if (isSignedUp){
                textView47.setText("取消报名");
                textView47.setBackgroundResource(R.drawable.canyu_background2);
            }else {
                textView47.setText("报名");
                textView47.setBackgroundResource(R.drawable.canyu_background);
                marketPresenter.loadMarketDetail(AppPrefs.getInstance(this).getToken(), detailBean.getId());
            }
        }
    }

    @Override
    public void onChatResult(Response response) {
        // On success this flips the attention flag of the row at attentionPosition and redraws
        // only that row; a failed response changes nothing.
        if (response.getSuccess()){
            if(itemList.get(attentionPosition).getMarketModel().isIsAttention()){
                itemList.get(attentionPosition).getMarketModel().setIsAttention(false);
            }else{
                itemList.get(attentionPosition).getMarketModel().setIsAttention(true);
            }
            adapter.notifyItemChanged(attentionPosition);
        }
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns the detail, sign-up, attention and comment presenters to the base activity.
        return new ActivityPresenter[]{
                marketPresenter,signUpPresenter,attentionPresenter, commentPresenter
        };
    }

    @Override
    public void showComment(Response<CommentModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            ToastHelper.showMessage("回复成功", this);
            CommentModel data = response.getData();
            // 直接评论活动
            if (replyParentId.equals("0")) {
                // Defaults to the end of the list, and the loop moves it to the first comment row
                // so a new top-level comment goes above older ones. Example: rows [7,0,1,2,3,4,4]
                // give position 5, and the header is found, so no new header is added.
                int position = itemList.size();
                boolean hasDiscussTitle = false;
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).getItemType() == 4) {
                        position = i;
                        break;
                    }
                    if (itemList.get(i).getItemType() == 3) {
                        hasDiscussTitle = true;
                    }
                }
                MarketDetailBean bean = new MarketDetailBean();
                bean.setItemType(4);
                bean.setCommentListBean(data);
                itemList.add(position, bean);
                adapter.notifyItemInserted(position);
                // hasDiscussTitle is true only if a type-3 header comes before the first type-4
                // row. If there is none, the header is inserted at the same index, which pushes the
                // new comment one row down. Example: rows [7,0,1,2,5,5] give position 6, and the
                // list ends as [...,3,4].
                if (!hasDiscussTitle) {
                    MarketDetailBean bean1 = new MarketDetailBean();
                    bean1.setItemType(3);
                    itemList.add(position, bean1);
                    adapter.notifyItemInserted(position);
                }
            } else {
                //回复某条评论
                if (itemList.get(replyPosition).getCommentListBean().getChildCommentList() == null){
                    // A parent comment with no replies may have a null child list, so one is
                    // created before the reply is added.
                    itemList.get(replyPosition).getCommentListBean().setChildCommentList(new ArrayList<>());
                }
                // Adds one to the stored reply count and puts the new reply first in the child
                // list, then redraws only the parent row at replyPosition.
                itemList.get(replyPosition).getCommentListBean().setCommentNumber(itemList.get(replyPosition).getCommentListBean().getCommentNumber()+1);
                itemList.get(replyPosition).getCommentListBean().getChildCommentList().add(0,data);
                adapter.notifyItemChanged(replyPosition);
            }

        } else {
            ToastHelper.showMessage(response.getMsg(), this);

        }
        // The hint goes back to the plain comment prompt whether or not the post worked.
        details_ok.setHint("评论");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 is the one used when opening BaomingActivity. An OK result marks the
        // user as signed up at once, and the reload in onResume, which runs after this, then
        // applies the server's flag.
        if (requestCode==110&resultCode==RESULT_OK){
            textView47.setText("取消报名");
            textView47.setBackgroundResource(R.drawable.canyu_background2);
            isSignedUp = true;
        }
    }

    //监听键盘关闭事件
    private KeyboardHeightProvider.KeyboardListener commentListener = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardOpened(int keyboardHeight) {

        }

        @Override
        public void onKeyboardClosed(int keyboardHeight) {
            // When the keyboard closes, the input box is hidden and the sign-up button is shown
            // again in its place.
            textView47.setVisibility(View.VISIBLE);
            details_ok.setVisibility(View.GONE);
            details_ok.setHint("评论");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_detail);
        // The bind call must follow setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mToolbarAllImg.setImageResource(R.mipmap.back_white);
        // The "data" extra is required, because onResume reads its id right after this method
        // returns.
        detailBean = (MarketDetailActivityBean) getIntent().getSerializableExtra("data");
        // Each presenter takes this activity both as context and as its callback view.
        marketPresenter = new MarketDetailPresenter(this, this);
        signUpPresenter = new EventBazaarPresenter2(this, this);
        commentPresenter = new CommentPresenter(this, this);
        attentionPresenter  = new AttentionPresenter(this,this);
        commentLikePresenter = new SubjectPresenter(this, this);
        // The sign-up button starts out visible and the comment box hidden; the two swap places
        // while the user is typing.
        textView47.setVisibility(View.VISIBLE);
        details_ok.setVisibility(View.GONE);
        adapter = new MarketDetailAdapter(this, itemList);
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Branches on the id of the tapped child view, and each branch reads the row at
                // the given position in itemList.
                if (view.getId()==R.id.gz){
                    attentionPosition = position;
                    // The row is recorded before the request so that the result callback can find
                    // it; the creator id is sent as a string.
                    attentionPresenter.followUser(AppPrefs.getInstance(MarketDetailActivity.this).getToken(),itemList.get(position).getMarketModel().getCreateUserId()+"");
                }else if (view.getId()==R.id.lianxi){
                    // A null or empty phone number only shows a toast.
                    if (itemList.get(position).getMarketModel().getContactPersonPhone() == null||itemList.get(position).getMarketModel().getContactPersonPhone().isEmpty()){
                        ToastHelper.showMessage("暂无联系方式",MarketDetailActivity.this);
                        return;
                    }
                    DialogUtil.showDialog(MarketDetailActivity.this,"拨打电话",itemList.get(position).getMarketModel().getContactPersonPhone(),"取消","拨打","#FF484848","#FF6384DF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in. The user
                            // still places the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + itemList.get(position).getMarketModel().getContactPersonPhone()));
                            startActivity(intent);
                            }
                        });
                }else if (view.getId() == R.id.childreplay) {
                    // 回复某人
                    textView47.setVisibility(View.GONE);
                    details_ok.setVisibility(View.VISIBLE);
                    // The focus flags and requestFocus come before showSoftInput, because the
                    // input method opens only for a focused view.
                    details_ok.setFocusable(true);
                    details_ok.setFocusableInTouchMode(true);
                    details_ok.requestFocus();
                    // The hint shows @ and the user name. The comment's id becomes the parent of
                    // the next post, and its row index is kept for showComment.
                    details_ok.setHint("@" + itemList.get(position).getCommentListBean().getUserName());
                    replyParentId = itemList.get(position).getCommentListBean().getId();
                    replyPosition = position;
                    InputMethodManager imm = (InputMethodManager) MarketDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(details_ok, 0);
                }else if(view.getId() == R.id.commentzan){
                    // The like result handler reads likePosition to find this row.
                    likePosition = position;
                    Log.e("rrrrrr","rrrrrrrrr="+itemList.get(position).getCommentListBean().getContent());
                    // Sends the comment id as the like target; onThumbsUpResult applies the change
                    // once the server answers.
                    commentLikePresenter.submitCommentSubject(AppPrefs.getInstance(MarketDetailActivity.this).getToken(), itemList.get(position).getCommentListBean().getId());

                }
            }
        });
        details_ok.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action posts, and returning true consumes it. Any other action
                // returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(v);
                    return true;
                }
                return false;
            }
        });
        // Attaches the listener above, so closing the keyboard restores the bottom bar.
        KeyboardHeightProvider.attach(this, commentListener);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动状态的改变

            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 累加滚动的偏移量
                scrollOffset += dy;
                // 判断当前滚动是否在阈值内
                if (scrollOffset <= 0) {
                    // <= 0 代表一直在顶部，因为滚动越往上偏移量越小，最顶部时候为初始状态，偏移量为 0
                    background.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    // At the top, the white back icon is shown, and the title and divider are
                    // hidden, to suit the transparent bar.
                    mToolbarAllImg.setImageResource(R.mipmap.back_white);
                    mToolbarAllTitle.setText("");
                    view34.setVisibility(View.GONE);
                    immersionBar.transparentStatusBar();
                    immersionBar.statusBarColorInt(Color.argb(0, 255, 255, 255));
                    immersionBar.init();
                } else if (scrollOffset > 0 && scrollOffset <= scrollThreshold) {
                    // > 0 && <= threshold 代表不在顶部，并且偏移量在阈值内
                    // 计算透明度变化渐变值，公式：偏移量 / 阈值，值越大，偏移量越大
                    float ratio = (float) scrollOffset / scrollThreshold;
                    // 255 代表设置的透明度最大值
                    float alpha = ratio * 255;
                    // 设置标题栏背景透明度
                    background.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    // 180/2.25 is 80 in double arithmetic, so the title and dark icon appear once
                    // alpha reaches 80. Example: offset 201 gives 201/640*255 ≈ 80.1 and switches,
                    // while offset 200 gives about 79.7 and stays light.
                    if (alpha>=180/2.25){
                        mToolbarAllTitle.setText("活动详情");
                        mToolbarAllImg.setImageResource(R.mipmap.back_black);
                        view34.setVisibility(View.VISIBLE);
                    }else {
                        mToolbarAllImg.setImageResource(R.mipmap.back_white);
                        mToolbarAllTitle.setText("");
                        view34.setVisibility(View.GONE);
                    }
                    // The status bar gets the same alpha as the toolbar so both fade together, and
                    // init applies the new settings.
                    immersionBar.transparentStatusBar();
                    immersionBar.statusBarColorInt(Color.argb((int) alpha, 255, 255, 255));
                    immersionBar.init();
                } else {
                    // > 0 && > threshold，超出阈值偏移量，设置不透明
                    background.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    // Past 640 pixels the toolbar stays fully opaque, with the title shown.
                    mToolbarAllTitle.setText("活动详情");
                    mToolbarAllImg.setImageResource(R.mipmap.back_black);
                    view34.setVisibility(View.VISIBLE);
                    immersionBar.transparentStatusBar();
                    immersionBar.statusBarColorInt(Color.argb(255, 255, 255, 255));
                    immersionBar.init();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and the return from the sign-up screen, so
        // the whole list is rebuilt each time the screen comes back.
        marketPresenter.loadMarketDetail(AppPrefs.getInstance(this).getToken(), detailBean.getId());
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_right_img, R.id.pinglun, R.id.textView47})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                // activityBean is only set by a successful detail load. Sharing before that point
                // does nothing.
                if (activityBean == null) {
                    break;
                }
                // The share link carries the id of the loaded activity.
                String shareUrl = "https://shop.example/activity.html#/?eventBazaarId=" + activityBean.getId();
                // The dialog takes two listeners, one for each share target. Both share the same
                // page and title and differ only in the scene constant they pass.
                ShareUtils.showShareDialog(this, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(MarketDetailActivity.this, shareUrl,  activityBean.getName(), "", ShareUtils.shareMode);
                    }
                }, new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(MarketDetailActivity.this, shareUrl,  activityBean.getName(), "", ShareUtils.defaultScene);
                    }
                });
                break;
            case R.id.pinglun:
                textView47.setVisibility(View.GONE);
                details_ok.setVisibility(View.VISIBLE);
                details_ok.setFocusable(true);
                details_ok.setFocusableInTouchMode(true);
                details_ok.requestFocus();
                // A parentId of "0" marks the next post as a comment on the event itself, not a
                // reply.
                replyParentId = "0";
                InputMethodManager imm = (InputMethodManager) MarketDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(details_ok, 0);break;
            case R.id.textView47:
                // Statuses 0, 1, 5 and 6 only show a toast and return. Any other status goes on to
                // sign-up or cancellation.
                if (detailBean.getStatus() == 0||detailBean.getStatus() == 1){
                    ToastHelper.showMessage("活动正在审核中", MarketDetailActivity.this);
                    return;
                }else if (detailBean.getStatus() == 5){
                    ToastHelper.showMessage("活动已结束", MarketDetailActivity.this);
                    return;
                }else if (detailBean.getStatus() == 6){
                    ToastHelper.showMessage("活动已取消", MarketDetailActivity.this);
                    return;
                }
                if (!isSignedUp){
                    Intent intent = new Intent(MarketDetailActivity.this, BaomingActivity.class);
                    // The whole bean is passed under "id", and request code 110 is matched in
                    // onActivityResult.
                    intent.putExtra("id",detailBean);
                    startActivityForResult(intent,110);
                }else {
                    DialogUtil.showDialog(MarketDetailActivity.this,"温馨提示","您确定要取消改活动的报名吗","取消","确定","#FF484848","#FF0091FF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming calls the sign-up presenter with the event id, and
                            // onVoidResult handles the outcome.
                            signUpPresenter.loadEventBazaar(AppPrefs.getInstance(MarketDetailActivity.this).getToken(), detailBean.getId());
                            }
                        });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMarketDetailActivity(Response<MarketDetailActivityBean> response) {
        if (response.getSuccess() && response.getData() != null) {
            // Rebuilds the list from scratch: model rows of types 7, 0 and 1, and a type-2 row. It
            // then adds one type-5 row per image URL, a type-6 row when labels exist, and a type-3
            // header followed by type-4 rows when comments exist.
            itemList.clear();
            activityBean = response.getData();
            detailBean = activityBean;
            MarketDetailBean bean0 = new MarketDetailBean();
            bean0.setItemType(7);
            bean0.setModel(response.getData());
            bean0.setMarketModel(activityBean);
            itemList.add(bean0);
            MarketDetailBean bean00 = new MarketDetailBean();
            bean00.setItemType(0);
            bean00.setModel(response.getData());
            bean00.setMarketModel(activityBean);
            itemList.add(bean00);
            MarketDetailBean bean1 = new MarketDetailBean();
            bean1.setItemType(1);
            bean1.setModel(response.getData());
            bean1.setMarketModel(activityBean);
            itemList.add(bean1);

            MarketDetailBean bean2 = new MarketDetailBean();
            bean2.setItemType(2);
            bean2.setModel(response.getData());
            itemList.add(bean2);

            if (response.getData().getEventBazaarDetailsVO().getImgUrl()!=null&&!response.getData().getEventBazaarDetailsVO().getImgUrl().isEmpty()){
                // Example: "a.jpg,b.jpg" yields two image rows; String.split drops trailing empty
                // pieces such as the one after a final comma.
                String[] split = response.getData().getEventBazaarDetailsVO().getImgUrl().split(",");
                for (int i = 0; i < split.length; i++) {
                    MarketDetailBean bean = new MarketDetailBean();
                    bean.setItemType(5);
                    bean.setImagUrl(split[i]);
                    itemList.add(bean);
                }
            }
            if (response.getData().getEventBazaarDetailsVO().getEventLabelNameList() != null&&response.getData().getEventBazaarDetailsVO().getEventLabelNameList().size()>0){
                MarketDetailBean bean3 = new MarketDetailBean();
                bean3.setItemType(6);
                bean3.setModel(response.getData());
                itemList.add(bean3);
            }
            // The header is added only when there is at least one comment; showComment adds it
            // later when the first comment arrives.
            if (response.getData().getEventBazaarDetailsVO().getChildCommentList() != null && response.getData().getEventBazaarDetailsVO().getChildCommentList().size() != 0){
                MarketDetailBean bean4 = new MarketDetailBean();
                bean4.setItemType(3);
                itemList.add(bean4);
                for (int i = 0; i < response.getData().getEventBazaarDetailsVO().getChildCommentList().size(); i++) {
                    MarketDetailBean bean5 = new MarketDetailBean();
                    bean5.setItemType(4);
                    bean5.setCommentListBean(response.getData().getEventBazaarDetailsVO().getChildCommentList().get(i));
                    itemList.add(bean5);
                }
            }
            // Refreshes the whole list once after the rebuild.
            adapter.notifyDataSetChanged();
            // Statuses 0, 1, 5 and 6 show their message on the canyu_background44 drawable. Any
            // other status takes the sign-up state from the server.
            if (detailBean.getStatus() == 0||detailBean.getStatus() == 1){
                textView47.setBackgroundResource(R.drawable.canyu_background44);
                textView47.setText("活动正在审核中");
            }else if (detailBean.getStatus() == 5){
                textView47.setText("活动已结束");
                textView47.setBackgroundResource(R.drawable.canyu_background44);
            }else if (detailBean.getStatus() == 6){
                textView47.setText("活动已取消");
                textView47.setBackgroundResource(R.drawable.canyu_background44);
            }else {
                textView47.setText("立即报名");
                textView47.setBackgroundResource(R.drawable.canyu_background);
                // The server flag replaces any value set earlier by onActivityResult or
                // onVoidResult.
                isSignedUp = response.getData().getEventBazaarDetailsVO().isIsSignUp();
                if (isSignedUp){
                    textView47.setText("取消报名");
                    textView47.setBackgroundResource(R.drawable.canyu_background2);
                }else {
                    textView47.setText("报名");
                    textView47.setBackgroundResource(R.drawable.canyu_background);
                }
            }
        }
    }

    @Override
    public void onThumbsUpResult(Response response) {
        if (response.getSuccess()) {
            // This toggles the like state and count of the row at likePosition. That index is set
            // by like taps only, so it is the last comment row liked.
            if(itemList.get(likePosition).getCommentListBean().isThumbsUp()){
                itemList.get(likePosition).getCommentListBean().setThumbsUp(false);
                // The count moves with the flag, down by one on unlike and up by one on like, and
                // then only that row is redrawn.
                itemList.get(likePosition).getCommentListBean().setThumbsUpNumber(itemList.get(likePosition).getCommentListBean().getThumbsUpNumber()-1);
            }else{
                itemList.get(likePosition).getCommentListBean().setThumbsUp(true);
                itemList.get(likePosition).getCommentListBean().setThumbsUpNumber(itemList.get(likePosition).getCommentListBean().getThumbsUpNumber()+1);
            }
            adapter.notifyItemChanged(likePosition);
        }
    }

    /**
     * 发表评论
     */
    private void sendComment(TextView textView) {
        // The keyboard is hidden first, even when the checks below stop the post.
        InputMethodManager inputMethodManager = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        }
        // The raw text check catches an empty box, and the trimmed check after it catches
        // whitespace only: "  " passes the first check and fails the second.
        if (details_ok.getText().toString().isEmpty()) {
            ToastHelper.showMessage("未填写任何内容", this);
            return;
        }
        String comment = textView.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastHelper.showMessage("请输入评论内容", this);
            return;
        }
        JSONObject body = new JSONObject();
        // subjectId comes from detailBean, which the intent supplies before any detail load.
        body.put("subjectId", Long.valueOf(detailBean.getId()));
        body.put("content", comment);
        // parentId is "0" for a top-level comment, or the id of the comment being answered.
        body.put("parentId", replyParentId);
        // The subject type follows the same rule: the event for a top-level comment, another
        // comment for a reply.
        if (replyParentId.equals("0")) {
            body.put("subjectType", "eventBazaar");
        } else {
            body.put("subjectType", "comment");
        }
        commentPresenter.postComment(AppPrefs.getInstance(MarketDetailActivity.this).getToken(), body);
        // The box is cleared as soon as the request is sent, before any result arrives;
        // showComment only updates the list.
        textView.setText("");

    }

}
