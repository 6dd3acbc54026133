/*
 * Shows one article and its comments as a single RecyclerView list of typed rows, and lets the
 * user like the article or a comment and post a comment or a reply. onCreate reads the article
 * from the intent and asks NizhiPresenter for its full data. showNizhiItem then builds the title,
 * detail and optional image rows and requests comments, which showCommentPage appends after a
 * discussion-title row. Fields carry state from a user action to its asynchronous answer:
 * replyParentId and commentReplyPosition tell showComment where a new comment goes, and
 * likePosition tells onNizhiResult what was liked. The items list is shared with NizhiAdapter2, so
 * each change to it is followed by a notify call.
 */
package com.veldedor.ailinli.group.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.keyboard.KeyboardHeightProvider;
import com.veldedor.ailinli.adapter2.NizhiAdapter2;
import com.veldedor.ailinli.presenter.CommentListPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.NizhiPresenter;
import com.veldedor.ailinli.fans.view.CommentPageView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.NizhiItemView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.NizhiItemBean;
import com.veldedor.ailinli.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters. CommentPresenter posts comments, CommentListPresenter
 * loads comments, and NizhiPresenter both loads the article and sends likes.
 */
public class NizhiDetailActivity extends BaseActivity implements CommentPageView, CommentView, NizhiItemView {

    @BindView(R.id.imgz)
    ImageView imgz;

    /**
     * The comment input stays hidden until the comment button or a reply link is tapped, and is
     * hidden again when the keyboard closes.
     */
    @BindView(R.id.details_ok)
    EditText details_ok;
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;

    /**
     * Swapped with the input box: hidden while the user types and shown again when the keyboard
     * closes.
     */
    @BindView(R.id.blinealayou)
    LinearLayout blinealayou;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.toolbar_all_right_img)
    ImageView toolbar_all_right_img;

    private CommentPresenter commentPresenter;
    private NizhiPresenter likePresenter;

    NizhiAdapter2 itemAdapter;

    CommentListPresenter commentListPresenter;

    /**
     * Rows in display order: title, detail, an optional image, then a discussion title and comment
     * rows. The adapter is built on this same list, so an index here is an adapter position.
     */
    List<NizhiItemBean> items = new ArrayList<>();

    /**
     * Replaces the intent's article with the loaded one and sets the like icon from it. The detail
     * and image rows are clones of that article with a different item type, so setting one row's
     * type leaves the others alone. With a picture there are 3 rows before the comments; without
     * one there are 2. Comments are requested only after these rows exist, so comment rows land
     * below them.
     */
    @Override
    public void showNizhiItem(Response<NizhiItemBean> response) {
        if (response.getSuccess() && response.getData() != null) {
            article = response.getData();

            if (article.isLike()) {
                Log.e("33333", "33333333");
                Glide.with(NizhiDetailActivity.this).load(R.mipmap.linliquan_dianzan_red).into(imgz);
            } else {
                Log.e("444444","4444444");
                Glide.with(NizhiDetailActivity.this).load(R.mipmap.linliquan_dianzan).into(imgz);
            }

            article.setItemType(NizhiItemBean.Title);
            items.add(article);

            // If cloning fails, the detail row is left out and the stack trace is printed, but the
            // title row still shows.
            try {
                NizhiItemBean article1 = (NizhiItemBean) article.clone();
                article1.setItemType(NizhiItemBean.Detail);
                items.add(article1);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            if (article.getMainPictureUrl() != null && !article.getMainPictureUrl().isEmpty()) {
                try {
                    NizhiItemBean article2 = (NizhiItemBean) article.clone();
                    article2.setItemType(NizhiItemBean.Image);
                    items.add(article2);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            itemAdapter.notifyDataSetChanged();

            // Requests the comments for this article; showCommentPage appends them when they
            // arrive.
            commentListPresenter.loadComments(AppPrefs.getInstance(NizhiDetailActivity.this).getToken(), article.getId() + "", "article", 1, 11);

        }else {
            ToastHelper.showMessage(response.getMsg(),NizhiDetailActivity.this);
        }
    }

    /**
     * "0" means a top-level comment on the article; any other value is the id of the comment being
     * replied to. The comment button resets it to "0", and a reply link sets it.
     */
    private String replyParentId = "0";

    @OnClick({R.id.pinglun, R.id.toolbar_all_img, R.id.zan, R.id.imgz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the input for a top-level comment: it shows and focuses the box, raises the
            // keyboard and resets replyParentId so that an earlier reply target is not reused.
            case R.id.pinglun:
                details_ok.setVisibility(View.VISIBLE);
                details_ok.setFocusable(true);
                details_ok.setFocusableInTouchMode(true);
                details_ok.requestFocus();

                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(details_ok, 0);
                replyParentId = "0";
                blinealayou.setVisibility(View.GONE);
                break;
            case R.id.toolbar_all_img:
                finish();
                break;
            case R.id.zan:
                // -1 tells onNizhiResult to flip the article's own like state rather than a
                // comment row's.
                this.likePosition = -1;
                likePresenter.sendNizhiSubject(AppPrefs.getInstance(this).getToken(), article.getId() + "", "article");
                break;
        }
    }

    /**
     * A top-level comment is inserted at the index of the first existing comment row, so the
     * newest shows first, and a discussion title is added first if none exists. For example, with
     * rows [Title, Detail, DiscussTitle, DiscussItem] the new row goes to index 3. With only
     * [Title, Detail], a title is appended at index 2 and the new row goes to index 3.
     */
    @Override
    public void showComment(Response<CommentModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            ToastHelper.showMessage("回复成功", this);
            CommentModel data = response.getData();
            if (replyParentId.equals("0")) {
                boolean hasDiscussTitle = false;
                for (NizhiItemBean item : items)
                    if (item.getItemType() == NizhiItemBean.DiscussTitle)
                        hasDiscussTitle = true;
                if (!hasDiscussTitle) {
                    NizhiItemBean discussTitle = new NizhiItemBean();
                    discussTitle.setItemType(NizhiItemBean.DiscussTitle);
                    items.add(discussTitle);
                }

                int position = items.size();
                for (int i = 0; i < items.size(); i++)
                    if (items.get(i).getItemType() == NizhiItemBean.DiscussItem) {
                        position = i;
                        break;
                    }

                NizhiItemBean discussItem = new NizhiItemBean();
                discussItem.setItemType(NizhiItemBean.DiscussItem);
                discussItem.setCommentListBean(data);
                items.add(position, discussItem);
                itemAdapter.notifyItemInserted(position);
            } else {
                // A reply goes to the front of the replied comment's child list, which is created
                // if it is null, and that row is redrawn. commentReplyPosition was set when the
                // reply link was tapped.
                if (items.get(commentReplyPosition).getCommentListBean().getChildCommentList() == null)
                    items.get(commentReplyPosition).getCommentListBean().setChildCommentList(new ArrayList<>());
                items.get(commentReplyPosition).getCommentListBean().getChildCommentList().add(0, data);
                itemAdapter.notifyItemChanged(commentReplyPosition);
            }
        }else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
        // Runs on both success and failure, so any "@name" hint from a reply is cleared either
        // way.
        details_ok.setHint("评论");
    }


    /**
     * likePosition is -1 for the article, or else the adapter position of the liked comment row.
     * commentReplyPosition is the row whose comment is being replied to.
     */
    private int likePosition = 0;
    private int commentReplyPosition = 0;
    private NizhiItemBean article = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nizhi_detail);
        ButterKnife.bind(this);

        mToolbarAllImg.setImageResource(R.mipmap.back_black);

        // The intent's article supplies the id for the load at the end of this method;
        // showNizhiItem later replaces it with the loaded data.
        article = (NizhiItemBean) getIntent().getSerializableExtra("article");

        mToolbarAllTitle.setText("详情");
        commentPresenter = new CommentPresenter(NizhiDetailActivity.this, this);
        likePresenter = new NizhiPresenter(this, this);
        details_ok.setVisibility(View.GONE);

        commentListPresenter = new CommentListPresenter(this, this);

        toolbar_all_right_img.setVisibility(View.VISIBLE);

        itemAdapter = new NizhiAdapter2(this, items);
        // After the adapter is set, change animations are turned off, so a notifyItemChanged after
        // a like or a reply redraws the row in place without a crossfade.
        recycler.setAdapter(itemAdapter);
        ((SimpleItemAnimator)recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        itemAdapter.bindToRecyclerView(recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // The reply link prepares a reply to that row's comment and stores the comment's id and
        // row position for showComment. The comment like button stores the row position for
        // onNizhiResult.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.childreplay) {
                    blinealayou.setVisibility(View.GONE);
                    details_ok.setVisibility(View.VISIBLE);
                    details_ok.setFocusable(true);
                    details_ok.setFocusableInTouchMode(true);
                    details_ok.requestFocus();

                    details_ok.setHint("@" + items.get(position).getCommentListBean().getUserName());
                    replyParentId = items.get(position).getCommentListBean().getId();
                    commentReplyPosition = position;
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(details_ok, 0);
                } else if (view.getId() == R.id.commentzan){
                    likePosition = position;
                    likePresenter.sendNizhiSubject(AppPrefs.getInstance(NizhiDetailActivity.this).getToken(), items.get(position).getCommentListBean().getId() + "", "comment");
                }
            }
        });

        details_ok.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {//修改回车键功能
                    sendComment(v);
                    return true;
                }
                return false;
            }
        });

        // When the keyboard closes, the listener hides the input box and shows the bottom bar
        // again; any typed text stays in the box.
        KeyboardHeightProvider.attach(this, keyboardListener);
        // The article's full data, including its like state, comes back in showNizhiItem.
        likePresenter.loadNizhiItem(AppPrefs.getInstance(this).getToken(),article.getId()+"");

    }

    private KeyboardHeightProvider.KeyboardListener keyboardListener = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardClosed(int keyboardHeight) {
            details_ok.setVisibility(View.GONE);
            details_ok.setHint("评论");
            blinealayou.setVisibility(View.VISIBLE);
        }

        @Override
        public void onKeyboardOpened(int keyboardHeight) {

        }
    };

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{commentListPresenter, commentPresenter, likePresenter};
    }

    /**
     * Adds a discussion title and one row per comment only when the response holds at least one
     * comment, so an article without comments has no title row until showComment adds one for the
     * first new comment.
     */
    @Override
    public void showCommentPage(Response<ResponsePage<CommentModel>> response) {
        if (response.getSuccess()) {
            if (response.getData().getEntities() != null && response.getData().getEntities().size() != 0) {
                NizhiItemBean discussTitle = new NizhiItemBean();
                discussTitle.setItemType(NizhiItemBean.DiscussTitle);
                items.add(discussTitle);
                for (int i = 0; i < response.getData().getEntities().size(); i++) {
                    NizhiItemBean discussItem = new NizhiItemBean();
                    discussItem.setItemType(NizhiItemBean.DiscussItem);
                    discussItem.setCommentListBean(response.getData().getEntities().get(i));
                    items.add(discussItem);
                }
                itemAdapter.notifyDataSetChanged();
            }
        }
        else{
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }


    /**
     * On success, the like state is flipped locally instead of being reloaded. For the article
     * only the icon and flag change. For a comment the thumbs-up flag toggles and the count moves
     * by one; for example, liked with 4 becomes unliked with 3.
     */
    @Override
    public void onNizhiResult(Response response) {
        if (response.getSuccess()) {
            if (likePosition == -1) {
                if (article.isLike()) {
                    Log.e("11111", "111111");
                    article.setLike(false);
                    Glide.with(NizhiDetailActivity.this).load(R.mipmap.linliquan_dianzan).into(imgz);
                } else {
                    Log.e("222222","222222");
                    article.setLike(true);
                    Glide.with(NizhiDetailActivity.this).load(R.mipmap.linliquan_dianzan_red).into(imgz);
                }
            } else {
                if (items.get(likePosition).getCommentListBean().isThumbsUp()) {
                    items.get(likePosition).getCommentListBean().setThumbsUp(false);
                    items.get(likePosition).getCommentListBean().setThumbsUpNumber(items.get(likePosition).getCommentListBean().getThumbsUpNumber() - 1);
                } else {
                    items.get(likePosition).getCommentListBean().setThumbsUp(true);
                    items.get(likePosition).getCommentListBean().setThumbsUpNumber(items.get(likePosition).getCommentListBean().getThumbsUpNumber() + 1);
                }
                itemAdapter.notifyItemChanged(likePosition);
            }
        }else {
            ToastHelper.showMessage(response.getMsg(),this);
        }
    }

    /**
     * Hides the keyboard first, then checks the text twice: untrimmed empty text gives one toast
     * and whitespace-only text gives another. subjectId is always the article id. subjectType is
     * "article" for a top-level comment, and "comment" for a reply whose parentId is the comment's
     * id. The box is cleared right after posting, before the result reaches showComment.
     */
    private void sendComment(TextView v) {
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {//如果开启
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    0);// 关闭软键盘
        }
        if (!details_ok.getText().toString().isEmpty()) {
            String text = v.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showMessage("请输入评论内容", this);
            } else {
                JSONObject jo = new JSONObject();
                jo.put("subjectId", article.getId());
                jo.put("content", text);
                jo.put("parentId", replyParentId);
                if (replyParentId.equals("0"))
                    jo.put("subjectType", "article");
                else
                    jo.put("subjectType", "comment");
                commentPresenter.postComment(AppPrefs.getInstance(NizhiDetailActivity.this).getToken(), jo);

                v.setText("");
            }

        } else {
            ToastHelper.showMessage("未填写任何内容", NizhiDetailActivity.this);

        }
    }




}
