/*
 * Shows one mood post with its pictures, labels, like count and a flat comment thread, and lets
 * the user comment on it, reply to a comment, like it and delete it. onCreate reads the mood id
 * from the launching intent, and initViews asks the CommentPresenter to load that mood. showMood
 * receives the result, builds a MoodBean, fills the inflated header and appends the flattened
 * comments to talkList, the list that GroupTalkAdapter displays. Tapping a comment sets
 * replyTarget and parentId, and the next comment sent becomes a reply; showComment inserts the
 * result into talkList and then resets both to a top-level comment. The overridden finish posts a
 * MoodRefreshBean on the EventBus each time the screen closes.
 */
package com.veldedor.ailinli.group.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.adapter2.GroupTalkAdapter;
import com.veldedor.ailinli.adapter2.ThumbnailAdapter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.MoodPresenter;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.LikeView;
import com.veldedor.ailinli.fans.view.MoodDetailView;
import com.veldedor.ailinli.fans.view.StringView;
import com.veldedor.ailinli.global.Model.DialogGridInfo;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.CommentTalkConverter;
import com.veldedor.ailinli.group.model.MeMoodModel;
import com.veldedor.ailinli.group.model.MoodBean;
import com.veldedor.ailinli.group.model.MoodRefreshBean;
import com.veldedor.ailinli.group.model.TalkMsg;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.DialogGridUtil;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.LinearSpacingDecoration;
import com.veldedor.ailinli.utils.ToastHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MoodDetailsActivity extends BaseActivity implements View.OnClickListener, MoodDetailView, CommentView, LikeView, StringView {

    @BindView(R.id.hand)
    ImageView hand;

    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.details_recycler)
    RecyclerView mDetailsRecycler;
    @BindView(R.id.details_ok)
    EditText mDetailsOk;
    @BindView(R.id.toolbar_all_right_img)
    ImageView mToolbarAllRightImg;
    LayoutInflater inflater;
    /**
     * Avatars skip both the disk and memory caches, so every load fetches the image again; a
     * failed load falls back to the default head picture.
     */
    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(R.mipmap.head_sculpture);
    /**
     * Grid of the mood's pictures inside headerView; it is filled by showMood.
     */
    RecyclerView picsRecycler;
    /**
     * Shared with talkAdapter: every insert into this list is followed by notifyDataSetChanged,
     * since the adapter reads it directly.
     */
    List<TalkMsg> talkList = new ArrayList<>();
    private GroupTalkAdapter talkAdapter;
    private CommentPresenter detailPresenter;
    private MoodPresenter deletePresenter;

    /**
     * Set in onCreate from the "data" extra; it is 0 when the extra is missing.
     */
    long moodId;

    /**
     * Last raw text read from the input in sendComment, before trimming.
     */
    String commentText;

    /**
     * Must run after the presenters and ButterKnife bindings exist, because it starts the load and
     * configures the bound views. headerView is inflated here before showMood fills it, so
     * showMood relies on this having run first.
     */
    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("详情");
        mToolbarAllTitle.setTextSize(16);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mToolbarAllRightImg.setVisibility(View.GONE);
        // The mood id is sent as a string; the reply comes back through showMood.
        detailPresenter.loadMoodById(AppPrefs.getInstance(this).getToken(), moodId + "");
        // The header has no parent at inflation. It becomes the adapter's header view below, so
        // list positions in mDetailsRecycler are shifted by one.
        headerView = LayoutInflater.from(this).inflate(R.layout.fragment_mood_deatil_head, null, false);
        headerView.findViewById(R.id.zhu).setOnClickListener(this);
        picsRecycler = headerView.findViewById(R.id.pics);
        // Three pictures per row.
        picsRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        picsRecycler.addItemDecoration(new LinearSpacingDecoration(15, 20));
        picsRecycler.setFocusableInTouchMode(false);
        picsRecycler.requestFocus();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDetailsRecycler.setLayoutManager(manager);
        // Pressing send on the keyboard submits the current text. parentId decides whether it
        // posts as a comment on the mood or as a reply.
        mDetailsOk.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action posts. Other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(v, parentId);
                    return true;
                }
                return false;
            }
        });

        // The adapter holds the same talkList instance, so later changes to talkList show up after
        // a notify call.
        talkAdapter = new GroupTalkAdapter(this, talkList);//评论列表
        talkAdapter.addHeaderView(headerView);
        mDetailsRecycler.setAdapter(talkAdapter);
        // Binds the adapter to this RecyclerView after setAdapter.
        talkAdapter.bindToRecyclerView(mDetailsRecycler);
        // 点击评论条目时回复该评论
        mDetailsRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Remembers which comment is being answered. showComment uses it to find the
                // insertion point and then clears it.
                replyTarget = (TalkMsg) adapter.getData().get(position);
                mDetailsOk.requestFocus();
                mDetailsOk.setHint("回复@" + replyTarget.getName());
                // parentId and replyTarget are set here together and reset together in
                // showComment, so a non-"0" parentId always has a matching replyTarget.
                parentId = replyTarget.getId();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mDetailsOk, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private int replyIndex = 0;
    /**
     * Sent as the parentId of the next comment; "0" posts to the mood itself, any other value
     * replies to that comment.
     */
    private String parentId = "0";// 父评论 0为mood本身

    /**
     * Null while composing a top-level comment.
     */
    TalkMsg replyTarget;//当前回复的评论


    //心情点赞
    private void sendLike() {

        // Builds the like request for this mood with subjectType "moments". mood must already be
        // set by showMood, so this only works after loading.
        JSONObject datas = new JSONObject();
        datas.put("subjectId", mood.getId());
        datas.put("subjectType", "moments");
        detailPresenter.submitReply(AppPrefs.getInstance(this).getToken(), datas);
    }

    View headerView;
    MoodBean mood;

    /**
     * Does nothing when the response is unsuccessful. The "more" button is shown only when the
     * creator id matches the stored id of the logged-in user, which keeps delete available only to
     * the author.
     */
    @Override
    public void showMood(Response<MeMoodModel> response) {
        if (response.getSuccess()) {
            MeMoodModel data = response.getData();
            if (data != null) {
                if (data.getCreateUserId().equals(AppPrefs.getInstance(this).getId())) {
                    mToolbarAllRightImg.setVisibility(View.VISIBLE);
                    mToolbarAllRightImg.setImageResource(R.mipmap.gengduotubiao);
                } else {
                    mToolbarAllRightImg.setVisibility(View.GONE);
                }
                // MoodBean is rebuilt from the server model, and the header views below read from
                // it rather than from data.
                mood = new MoodBean();
                mood.setContent(data.getContent());
                mood.setUserId(data.getCreateUserId());
                mood.setHead(data.getUserPic());
                mood.setMsg(data.getCommentNumber());
                // setZan is overloaded: the int form stores the like count and the boolean form
                // stores whether the current user liked it.
                mood.setZan(data.getClickNumber().intValue());
                mood.setZan(data.getThumbsUp().booleanValue());
                mood.setId(data.getId());
                mood.setName(data.getUserName());
                // The creation time is stored as a string in the gmtModified field and formatted
                // later for the header.
                mood.setGmtModified(data.getGmtCreate() + "");
                mood.setLabel(data.getLabel());
                mood.setArea(data.getCommunityName());//小区名称

                // The image URLs come as one comma-separated string. For example, "a.jpg,b.jpg"
                // gives two entries, and a null or empty string gives an empty list.
                String url = data.getImgUrl();
                ArrayList<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(url)) {
                    for (String s : url.split(",")) {
                        list.add(s);
                    }
                }
                mood.setImgs(list);


                List<CommentModel> datas = data.getChildCommentList();
                ArrayList<TalkMsg> newList = new ArrayList<>();
                // Flattens the nested child comments into newList in display order, starting at
                // depth 0.
                CommentTalkConverter.appendComments(datas, newList, 0);
                mood.setEntities(newList);

                TagFlowLayout tagFlowLayout = headerView.findViewById(R.id.id_flowlayout);
                // A blank or whitespace-only label hides the tag row. Otherwise each
                // comma-separated part becomes one tag, so "a,b" shows two tags.
                if (mood.getLabel() != null && !mood.getLabel().trim().isEmpty()) {
                    tagFlowLayout.setVisibility(View.VISIBLE);
                    String[] labelParts = mood.getLabel().split(",");
                    List<String> labels = new ArrayList<>();
                    for (int i = 0; i < labelParts.length; i++) {
                        labels.add(labelParts[i]);
                    }
                    tagFlowLayout.setAdapter(new TagAdapter<String>(labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, String label) {
                            // Uses the inflater field set in onCreate to build one tag chip per
                            // label.
                            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.activity_pubilsh_hot_tag_item_show, tagFlowLayout, false);
                            TextView tv = layout.findViewById(R.id.tv);
                            tv.setText(label);
                            return layout;
                        }
                    });
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Returning true consumes the tap, so tags do nothing when clicked.
                            return true;
                        }
                    });
                } else {
                    tagFlowLayout.setVisibility(View.GONE);
                }

                ((TextView) headerView.findViewById(R.id.name)).setText(mood.getName());

                ((TextView) headerView.findViewById(R.id.g)).setText(DateUtils.formatTimestamp(mood.getGmtModified(), "yyyy-MM-dd HH:mm:ss"));
                ((TextView) headerView.findViewById(R.id.zan)).setText(mood.getZan() + "");
                ((TextView) headerView.findViewById(R.id.area)).setText(data.getCommunityName());


                // The content text view is hidden when the content is null or empty.
                if (mood.getContent() != null && !mood.getContent().isEmpty()) {
                    ((TextView) headerView.findViewById(R.id.content)).setText(mood.getContent());
                } else {
                    headerView.findViewById(R.id.content).setVisibility(View.GONE);
                }
                ((TextView) headerView.findViewById(R.id.count)).setText(mood.getMsg() + "");


                // An empty avatar URL loads the bundled default picture instead.
                if (mood.getHead() != null && !mood.getHead().equals("")) {
                    Glide.with(this).load(mood.getHead()).apply(requestOptions).into((ImageView) headerView.findViewById(R.id.head));
                } else {
                    Glide.with(this).load(Integer.valueOf(R.mipmap.head_sculpture)).into((ImageView) headerView.findViewById(R.id.head));
                }
                ImageView imageView = headerView.findViewById(R.id.imageView26);
                if (mood.isZan()) {
                    imageView.setImageResource(R.mipmap.linliquan_dianzan_red);
                } else {
                    imageView.setImageResource(R.mipmap.linliquan_dianzan);
                }
                // Both the count text and the heart icon send a like. throttleFirst lets one click
                // through and ignores further clicks for 2 seconds, which avoids duplicate like
                // requests.
                RxView.clicks(headerView.findViewById(R.id.zan)).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendLike();
                    }
                });
                RxView.clicks(headerView.findViewById(R.id.imageView26)).throttleFirst(2L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        sendLike();
                    }
                });
                if (mood.getImgs() != null) {
                    // The copy is captured by the click listener and sent to PhotoViewActivity as
                    // the "urls" extra.
                    final ArrayList imgList = new ArrayList<>();
                    imgList.addAll(mood.getImgs());
                    picsRecycler.setVisibility(View.VISIBLE);
                    // ThumbnailAdapter shows the same URL list in the header grid.
                    com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> adapter = new ThumbnailAdapter(this, R.layout.group_mood_img, mood.getImgs());
                    picsRecycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(MoodDetailsActivity.this, PhotoViewActivity.class);
                            // The tapped position is passed along, so the viewer opens on the
                            // picture that was tapped.
                            intent.putExtra("urls", imgList);
                            intent.putExtra("currentPosition", position);
                            MoodDetailsActivity.this.startActivity(intent);
                            MoodDetailsActivity.this.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        }
                    });
                } else {
                    picsRecycler.setVisibility(View.GONE);
                }
                // The "liuyan" section of the header is hidden when the mood has no comments.
                if (mood.getEntities() == null || mood.getEntities().size() == 0) {
                    headerView.findViewById(R.id.liuyan).setVisibility(View.GONE);
                }
                // Comments are appended to any already in talkList and then displayed.
                talkList.addAll(mood.getEntities());
                talkAdapter.notifyDataSetChanged();

            } else {
                // Shown when the request succeeds but carries no data; the text includes the
                // calling class and method taken from the stack trace.
                ToastHelper.showMessage(String.format("数据异常：%s_%s_%s=null", Thread.currentThread().getStackTrace()[2].getClassName(), Thread.currentThread().getStackTrace()[2].getMethodName(), "m"), this);
            }
        }
    }

    /**
     * On success it posts the string event "deletMood" and closes. finish then also posts a
     * MoodRefreshBean, so listeners receive both events in that order.
     */
    @Override
    public void onDeleteMoodResult(Response response) {
        if (response.getSuccess()) {
            ToastHelper.showMessage("已删除", MoodDetailsActivity.this);
            EventBus.getDefault().post("deletMood");
            finish();
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @Override
    public void onResult2(String msg) {

    }

    @Override
    public void finish() {
        // Posted before super.finish, whichever path closes the screen (back arrow, system back or
        // delete), so other screens can reload their mood lists.
        EventBus.getDefault().post(new MoodRefreshBean());
        super.finish();
    }

    /**
     * Returns both presenters created in onCreate to the base activity.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{detailPresenter, deletePresenter};
    }


    //回复
    @Override
    public void showComment(Response<CommentModel> response) {
        // Handles the result of a posted comment. With no replyTarget it bumps the mood's comment
        // count; otherwise it bumps the replied comment's count. The reply state and hint are
        // reset afterwards even when the post fails.
        if (response.getSuccess() && response.getData() != null) {
            ToastHelper.showMessage("回复成功", this);
            CommentModel data = response.getData();
            // The adapter position to scroll to after inserting the new comment.
            int position = 0;

            if (replyTarget == null) {
                mood.setMsg(mood.getMsg() + 1);
                ((TextView) headerView.findViewById(R.id.count)).setText(mood.getMsg() + "");
            } else {
                replyTarget.setCount(replyTarget.getCount() + 1);
            }
            TalkMsg talkMsg = new TalkMsg();
            // A reply goes directly below the comment it answers, and its text is prefixed with
            // "@回复 name:".
            if (!parentId.equals("0")) {
                for (int i = 0; i < talkList.size(); i++) {
                    // The target is found by id rather than by the clicked position, in case
                    // talkList has changed since the tap.
                    if (talkList.get(i).getId().equals(replyTarget.getId())) {
                        talkMsg.setReply(1);
                        talkMsg.setHead(data.getUserPic());
                        talkMsg.setName(data.getUserName());
                        talkMsg.setTime(data.getGmtCreate() + "");
                        talkMsg.setInfo("@回复 " + replyTarget.getName() + ":" + data.getContent());///回复评论
                        talkMsg.setIsOwner(data.isOwner());
                        talkMsg.setCount(data.getCommentNumber());
                        talkMsg.setId(data.getId());

                        talkList.add(i + 1, talkMsg);
                        // The list index i + 1 plus one for the header gives the adapter position.
                        // For example, if the target is at index 2, the reply goes to index 3,
                        // which is adapter position 4.
                        position = i + 1 + 1;
                        break;
                    }
                }
            } else {
                talkMsg.setName(data.getUserName());
                talkMsg.setReply(0);
                talkMsg.setHead(data.getUserPic());
                talkMsg.setTime(data.getGmtCreate() + "");
                talkMsg.setInfo(data.getContent());
                talkMsg.setId(data.getId());
                // Top-level comments go to the front of talkList, which is adapter position 1,
                // after the header.
                talkList.add(0, talkMsg);
                position = 1;
            }
            // Refreshes the whole list because an item was inserted into talkList without a range
            // notify.
            talkAdapter.notifyDataSetChanged();
            mDetailsRecycler.scrollToPosition(position);
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
        // Returns the input to top-level comment mode for the next send.
        parentId = "0";
        replyTarget = null;
        mDetailsOk.setHint("评论");

    }

    /**
     * The "zhu" header view opens the author's profile page. It reads mood, so it depends on
     * showMood having run.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zhu) {
            Intent intent = new Intent(this, GroupMeActivity.class);
            intent.putExtra("userId", mood.getUserId() + "");
            intent.putExtra("name", mood.getName());
            intent.putExtra("local", mood.getArea());
            intent.putExtra("pic", mood.getHead());
            startActivity(intent);
        }
    }

    /**
     * The order matters here: the view bindings, the inflater and both presenters must exist
     * before initViews starts the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mood_details);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);

        Intent intent = getIntent();
        // The same activity is passed in each listener role, so its MoodDetailView, CommentView,
        // LikeView and StringView callbacks receive this presenter's results.
        detailPresenter = new CommentPresenter(this, this, this, this);
        deletePresenter = new MoodPresenter(this, this);

        // The mood id arrives as a long under the key "data".
        moodId = intent.getLongExtra("data", 0);
        // Loads the current user's own avatar, probably for the input bar, from the stored image
        // path.
        Glide.with(this).load(AppPrefs.getInstance(this).getImgPath()).apply(requestOptions).into(hand);
        initViews();
    }


    /**
     * Clicks arrive through the ButterKnife binding. The back arrow closes the screen; the right
     * icon, visible only to the author, opens the delete menu.
     */
    @OnClick({R.id.toolbar_all_img, R.id.toolbar_all_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.toolbar_all_right_img:
                // The bottom menu has a single entry, delete, plus a cancel button.
                final ArrayList<DialogGridInfo> menuItems = new ArrayList<>();
                DialogGridInfo deleteItem = new DialogGridInfo();
                deleteItem.setTitle("删除");

                menuItems.add(deleteItem);
                DialogGridUtil.showListDialog(this, menuItems, null, "取消", new DialogGridUtil.DialogDismissListener() {
                    @Override
                    public void onDismiss(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new DialogGridUtil.ListItemClickListener() {
                    @Override
                    public void onItemClick2(com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, int position, final Dialog dialog) {
                        // Deleting needs a second confirmation. Only the confirm button's listener
                        // is passed, and it sends the delete request.
                        DialogUtil.showDialog(MoodDetailsActivity.this, "提示", "确认删除心情？", "取消", "确认", "#FF484848", "#FF0091FF",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The result comes back through onDeleteMoodResult.
                                        deletePresenter.deleteMood(
                                                AppPrefs.getInstance(MoodDetailsActivity.this).getToken(),
                                                moodId + "");
                                    }
                                });
                        // Closes the grid menu right after opening the confirmation dialog, so
                        // only the confirmation stays visible.
                        dialog.dismiss();
                    }
                });
                break;
        }

    }

    /**
     * Updates the like state from the server's reply text: the exact string "点赞成功" means it is now
     * liked, and any other non-null text means it is unliked.
     */
    @Override
    public void onStringResult(Response<String> response) {
        if (response.getSuccess() && response.getData() != null) {
            String data = response.getData();
            // The count is adjusted locally rather than reloaded. For example, 5 becomes 6 on a
            // like and 4 on an unlike.
            int count = mood.getZan();
            if ("点赞成功".equals(data)) {
                mood.setZan(true);
                mood.setZan(count + 1);
            } else {
                mood.setZan(false);
                mood.setZan(count - 1);
            }
            ((TextView) headerView.findViewById(R.id.zan)).setText(mood.getZan() + "");
            if (mood.isZan()) {
                ((ImageView) headerView.findViewById(R.id.imageView26)).setImageResource(R.mipmap.linliquan_dianzan_red);
            } else {
                ((ImageView) headerView.findViewById(R.id.imageView26)).setImageResource(R.mipmap.linliquan_dianzan);
            }
        }
    }

    /**
     * Hides the keyboard, validates the text and posts it. pid "0" sends a comment on the mood;
     * any other value sends a reply to that comment.
     */
    private void sendComment(TextView v, String pid) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm.isActive()) {// 输入法处于激活状态时将其隐藏
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // Read untrimmed, so an empty field gets one message and whitespace-only input gets the
        // other.
        commentText = mDetailsOk.getText().toString();

        if (!commentText.isEmpty()) {
            // Reads the same input through v and trims it. For example, "  " passes the empty
            // check above but is rejected here.
            String text = v.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showMessage("请输入评论内容", this);
            } else {
                JSONObject comment = new JSONObject();
                comment.put("subjectId", mood.getId());
                comment.put("content", text);
                comment.put("parentId", pid);//父评论ID：回复评论时为被回复评论的Id，评论心情时为0
                // subjectType must match parentId: "moments" for a top-level comment and "comment"
                // for a reply.
                if (pid.equals("0")) {
                    comment.put("subjectType", "moments");//评论心情
                } else {
                    comment.put("subjectType", "comment");//回复评论
                }
                detailPresenter.postComment(AppPrefs.getInstance(this).getToken(), comment);
                // The field is cleared as soon as the request is sent, before any result arrives;
                // a failed post then shows only the server message.
                v.setText("");

            }
        } else {
            ToastHelper.showMessage("未填写任何内容", this);
        }

    }


}
