/*
 * Shows one flea-market listing with its comment thread and lets the user comment, reply, call the
 * seller, or (when opened with type 1) edit or delete the listing. onCreate reads the listing id
 * and type from the intent, and initViews asks CommentPresenter for the listing; showMarketDetail
 * then fills a header view that sits above the comment list in one GroupTalkAdapter. Sending a
 * comment goes through sendComment to the presenter, and showComment inserts the returned comment
 * locally instead of reloading. replyId and replyTarget carry the reply context from an item tap
 * until the next showComment, and market stays null until the detail load succeeds.
 */
package com.veldedor.ailinli.group.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.keyboard.KeyboardHeightProvider;
import com.veldedor.ailinli.adapter2.GroupTalkAdapter;
import com.veldedor.ailinli.fans.view.EnrollView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.MarketDetailView;
import com.veldedor.ailinli.fans.view.ReportView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.GroupMsg;
import com.veldedor.ailinli.group.model.MarketBean;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.group.model.MarketRefreshBean;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.presenter.AuditPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.MoodPresenter;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenters call back into this activity through the four view interfaces it implements.
 */
public class MarketDetailsActivity extends BaseActivity implements EnrollView, MarketDetailView, CommentView, ReportView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.details_recycler)
    RecyclerView mDetailsRecycler;
    @BindView(R.id.hand)
    ImageView hand;
    @BindView(R.id.details_ok)
    EditText mDetailsOk;
    @BindView(R.id.toolbar_all_right_img)
    ImageView mToolbarAllRightImg;
    @BindView(R.id.details_want)
    TextView mDetailsWant;
    /**
     * Used only for deleting the listing from the options dialog.
     */
    private MoodPresenter deletePresenter;
    private MarketDetailActivityBean marketDetail;
    private CommentPresenter commentPresenter;

    /**
     * Built from the loaded detail and holding only its id, phone and comment count; null until
     * showMarketDetail succeeds, which the call and comment paths check.
     */
    MarketBean market;



    RecyclerView picsRecycler;


    /**
     * Inflated in initViews and added as the adapter header, so it occupies adapter position 0 and
     * shifts every comment down by one.
     */
    View headerView;

    /**
     * Skips both disk and memory caches, so the avatar is fetched again on every load and a
     * changed image at the same path still shows.
     */
    RequestOptions headOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);

    AuditPresenter marketPresenter;

    /**
     * Listing id from the intent extra "data"; it is used for the detail request and for deletion.
     */
    String dataId = "";

    /**
     * 1 shows the options icon for edit and delete; any other value, including the default 0,
     * hides it.
     */
    private int type = 0;


    private GroupTalkAdapter adapter;

    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<TalkMsg> talkMsgs = new ArrayList<>();

    /**
     * Comment the user tapped to reply to, or null for a top-level comment; cleared in
     * showComment.
     */
    TalkMsg replyTarget;

    /**
     * Parent id sent with a new comment; "0" marks a comment on the listing itself rather than a
     * reply.
     */
    private String replyId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_details);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in finish() and the guarded one in onDestroy.
        EventBus.getDefault().register(this);
        marketPresenter = new AuditPresenter(this, this);
        deletePresenter = new MoodPresenter(this, this);
        commentPresenter = new CommentPresenter(this, this, this);

        Intent intent = getIntent();
        dataId = intent.getStringExtra("data");
        type = intent.getIntExtra("type", 0);

        Glide.with(this).load(AppPrefs.getInstance(this).getImgPath()).apply(headOptions).into(hand);

        initViews();
    }

    /**
     * Any MarketRefreshBean on the bus closes this screen, including the one this activity posts
     * after a successful delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusHandler(MarketRefreshBean bean) {
        this.finish();
    }

    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("详情");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        if (type == 1) {
            mToolbarAllRightImg.setImageResource(R.mipmap.gengduotubiao);
        } else {
            mToolbarAllRightImg.setVisibility(View.GONE);
        }
        // The request is sent before the header and adapter exist; showMarketDetail uses them, so
        // it relies on the response arriving after initViews returns.
        commentPresenter.loadMarketById(AppPrefs.getInstance(this).getToken(),dataId);


        //init common header ---------------------------
        headerView = LayoutInflater.from(this).inflate(R.layout.fragment_market_deatil_head, null);


        picsRecycler = headerView.findViewById(R.id.pics);
        // Three-column grid for the listing's thumbnails inside the header.
        picsRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        picsRecycler.addItemDecoration(new LinearSpacingDecoration(15, 20));

        //init common header ---------------------------

        mDetailsOk.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits, using the current replyId so a tapped
                // reply target is honoured.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(v, replyId);
                    return true;
                }
                return false;
            }
        });

        KeyboardHeightProvider.attach(this, keyboardListener);

        adapter = new GroupTalkAdapter(this, talkMsgs);
        // The header must be added before the adapter is set so it is laid out as position 0.
        adapter.addHeaderView(headerView);
        mDetailsRecycler.setAdapter(adapter);
        adapter.bindToRecyclerView(mDetailsRecycler);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        mDetailsRecycler.setLayoutManager(llm);
        // Tapping a comment turns the next send into a reply: it stores the target, puts its name
        // in the hint, sets replyId to its id and raises the keyboard.
        mDetailsRecycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                replyTarget = (TalkMsg) adapter.getData().get(position);
                mDetailsOk.requestFocus();
                mDetailsOk.setHint("回复@" + replyTarget.getName());
                replyId = replyTarget.getId();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mDetailsOk, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }


    @Override
    public void onReport(Response response) {
        // On success, posts a refresh event so other screens can react, then closes.
        if (response.getSuccess()) {
            ToastHelper.showMessage("已删除", this);
            EventBus.getDefault().post(new MarketRefreshBean());
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void showMarketDetail(Response<MarketDetailActivityBean> response) {
        // Both success and non-null data are required; otherwise only the server message is shown
        // and market stays null.
        if (response.getSuccess() && response.getData() != null) {
            marketDetail = response.getData();
            market = new MarketBean();
            market.setId(marketDetail.getId());
            market.setPhone(marketDetail.getTelephone());
            market.setMsg(marketDetail.getCommentNumber());
            ((TextView) headerView.findViewById(R.id.title)).setText(marketDetail.getTitle());
            ((TextView) headerView.findViewById(R.id.content)).setText(marketDetail.getContent());
            ((TextView) headerView.findViewById(R.id.price)).setText(marketDetail.getAmount());
            ((TextView) headerView.findViewById(R.id.count)).setText(market.getMsg() + "");
            // Image URLs are comma-separated, as in a post's detail.
            List<String> imgs = new ArrayList<>();
            // An empty or null URL string leaves the list empty; "a.jpg,b.jpg" gives two
            // thumbnails.
            if (!TextUtils.isEmpty(marketDetail.getImgUrl())) imgs.addAll(java.util.Arrays.asList(marketDetail.getImgUrl().split(",")));
            picsRecycler.setAdapter(new com.veldedor.ailinli.adapter2.ThumbnailAdapter(this, R.layout.group_mood_img, imgs));
            // Comments are appended to the shared list and not replaced, so the refresh below
            // shows them under the header.
            com.veldedor.ailinli.group.model.CommentTalkConverter.appendComments(marketDetail.getChildCommentList(), talkMsgs, 0);
            adapter.notifyDataSetChanged();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onEnroll(Response response) {
        if (response.getSuccess()) {
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void finish() {
        hideKeyboard();
        // Unregistering here stops bus events during the close animation; onDestroy checks
        // isRegistered so it does not unregister a second time.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        // Hands all three presenters to the base activity so they can be released with it.
        return new ActivityPresenter[]{marketPresenter, commentPresenter,deletePresenter};
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, so the hide is skipped in
        // that case.
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Hides the call button while the keyboard is open and broadcasts a GroupMsg with 0 for opened
     * and 1 for closed.
     */
    private KeyboardHeightProvider.KeyboardListener keyboardListener = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardOpened(int keyboardHeight) {
            mDetailsWant.setVisibility(View.GONE);
            GroupMsg groupMsg = new GroupMsg();
            groupMsg.msg = 0;
            EventBus.getDefault().post(groupMsg);
        }

        @Override
        public void onKeyboardClosed(int keyboardHeight) {
            mDetailsWant.setVisibility(View.VISIBLE);
            GroupMsg groupMsg = new GroupMsg();
            groupMsg.msg = 1;
            EventBus.getDefault().post(groupMsg);
        }
    };


    @Override
    public void onResult2(String title) {

    }



    @Override
    public void showComment(Response<CommentModel> data) {
        // The reply context below is reset whether or not the post succeeded, so the next send is
        // a top-level comment.
        if (data.getSuccess()) {
            ToastHelper.showMessage("回复成功", this);

            int index = 0;

            CommentModel commentModel = data.getData();
            if (commentModel != null) {
                // A top-level comment raises the listing's count in the header; a reply raises the
                // tapped comment's count instead.
                if (replyTarget == null) {
                    market.setMsg(market.getMsg() + 1);
                    ((TextView) headerView.findViewById(R.id.count)).setText(market.getMsg() + "");
                } else {
                    replyTarget.setCount(replyTarget.getCount() + 1);
                }
                TalkMsg talkMsg = new TalkMsg();
                // For a reply, the new item goes directly after its target. If the target is at
                // list index 1, it is inserted at index 2 and the scroll goes to adapter position
                // 3 because the header takes position 0.
                if (!replyId.equals("0")) {
                    //查找回复目标位置，添加到出列表

                    for (int i = 0; i < talkMsgs.size(); i++) {
                        // If no item matches the target id, nothing is inserted and index stays 0,
                        // so the list scrolls to the header.
                        if (talkMsgs.get(i).getId().equals(replyTarget.getId())) {
                            talkMsg.setReply(1);
                            talkMsg.setHead(commentModel.getUserPic());
                            talkMsg.setName(commentModel.getUserName());
                            talkMsg.setIsOwner(commentModel.isOwner());
                            talkMsg.setTime(commentModel.getGmtCreate() + "");
                            talkMsg.setInfo("@回复" + replyTarget.getName() + ":" + commentModel.getContent());
                            talkMsg.setIsOwner(commentModel.isOwner());
                            talkMsg.setCount(commentModel.getCommentNumber());
                            talkMsg.setId(commentModel.getId());

                            talkMsgs.add(i + 1, talkMsg);
                            index = i + 2;
                            break;
                        }
                    }


                } else {
                    //评论
                    talkMsg.setName(commentModel.getUserName());

                    talkMsg.setReply(0);
                    talkMsg.setHead(commentModel.getUserPic());
                    talkMsg.setIsOwner(commentModel.isOwner());
                    talkMsg.setTime(commentModel.getGmtCreate() + "");
                    talkMsg.setInfo(commentModel.getContent());
                    talkMsg.setId(commentModel.getId());

                    talkMsgs.add(talkMsg);

                    // The appended item sits at list index size-1, which is adapter position size
                    // once the header is counted.
                    index = talkMsgs.size();
                }
                adapter.notifyDataSetChanged();
                mDetailsRecycler.scrollToPosition(index);


            } else {
                // Reports the calling class and method taken from the stack, with "data" as the
                // null field.
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "data"), this);
            }


        } else {
            ToastHelper.showMessage(data.getMsg(), this);
        }
        replyId = "0";
        replyTarget = null;
        mDetailsOk.setHint("评论");
    }

    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_right_img, R.id.details_want})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                // Options dialog for the owner: position 0 opens the publish screen in edit mode,
                // position 1 asks for confirmation before deleting.
                ArrayList<DialogGridInfo> dialogGridInfos2 = new ArrayList<>();
                DialogGridInfo dialogGridInfo1 = new DialogGridInfo();
                dialogGridInfo1.setTitle("编辑");
                dialogGridInfos2.add(dialogGridInfo1);

                DialogGridInfo dialogGridInfo2 = new DialogGridInfo();
                dialogGridInfo2.setTitle("删除");
                dialogGridInfos2.add(dialogGridInfo2);

                DialogGridUtil.showListDialog(this, dialogGridInfos2, null, "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();

                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position, Dialog dialog) {

                        if (position == 0) {
                            Intent intent = new Intent(MarketDetailsActivity.this, PublishActivity.class);
                            intent.putExtra("type", 3);
                            // Passes the whole loaded detail so the publish screen, opened with
                            // type 3, can prefill it.
                            intent.putExtra("data", marketDetail);
                            MarketDetailsActivity.this.startActivity(intent);
                        } else if (position == 1) {
                            DialogUtil.showDialog(MarketDetailsActivity.this, "提示", "确认删除发布？", "取消", "确认", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes by the intent's dataId rather than the loaded market
                                    // id.
                                    deletePresenter.deleteMarket(AppPrefs.getInstance(MarketDetailsActivity.this).getToken(),dataId);
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.details_want:
                // Before the detail has loaded there is no phone number, so the click does
                // nothing.
                if (market == null) {
                    break;
                }
                DialogUtil.showDialog(MarketDetailsActivity.this, "客服电话", market.getPhone(), "取消", "拨打", "#FF484848", "#FF0091FF", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + market.getPhone()));
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    private void sendComment(TextView v, String id) {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any validation, so it closes even when the input is
        // rejected.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

        mDetailsWant.setVisibility(View.VISIBLE);
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        String content = v.getText().toString().trim();

        if (!content.isEmpty()) {
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showMessage("请输入评论内容", this);
            } else {
                // build the comment request body
                if (market == null) {
                    return;
                }
                JSONObject commentData = new JSONObject();
                commentData.put("subjectId", market.getId());
                commentData.put("content", content);
                commentData.put("parentId", id);
                // A parent id of "0" posts against the listing; any other id posts against that
                // comment.
                if (id.equals("0")) {
                    commentData.put("subjectType", "fleaMarket");
                } else {
                    commentData.put("subjectType", "comment");
                }
                commentPresenter.postComment(AppPrefs.getInstance(this).getToken(), commentData);
                // The field is cleared as soon as the request is sent, before the server answers.
                v.setText("");
            }
        } else {
            ToastHelper.showMessage("未填写任何内容", this);
        }
    }
}
