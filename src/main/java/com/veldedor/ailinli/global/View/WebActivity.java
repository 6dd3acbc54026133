/*
 * Shows a web address or an HTML string in a WebView, with a native bar for likes, shares and
 * comments underneath. onCreate reads the intent extras, configures the WebView and installs its
 * clients. When a page finishes loading, injected JavaScript calls resize() with the document
 * height. resize() sizes the WebView and asks the presenters for comments and share statistics,
 * and their callbacks (showCommentPage, showShare, showComment, onThumbsUpResult) fill the details
 * list and the counter views. parentId, replyPosition and isLikeRequest are set by taps and read
 * by the next presenter callback, and upload callbacks wait in FileChooser until onActivityResult
 * answers them.
 */
package com.veldedor.ailinli.global.View;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.keyboard.KeyboardHeightProvider;
import com.veldedor.ailinli.adapter2.MarketDetailAdapter;
import com.veldedor.ailinli.presenter.CommentListPresenter;
import com.veldedor.ailinli.presenter.CommentPresenter;
import com.veldedor.ailinli.presenter.SharePresenter;
import com.veldedor.ailinli.presenter.SubjectPresenter;
import com.veldedor.ailinli.fans.view.CommentPageView;
import com.veldedor.ailinli.fans.view.CommentView;
import com.veldedor.ailinli.fans.view.FollowView;
import com.veldedor.ailinli.fans.view.ShareView;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.Model.ResponsePage;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailBean;
import com.veldedor.ailinli.group.model.MoodRefreshBean;
import com.veldedor.ailinli.group.model.ShareBean;
import com.veldedor.ailinli.myHouse.view.MyHouseActivity;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.FileChooser;
import com.veldedor.ailinli.utils.ShareUtils;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebActivity extends BaseActivity implements FollowView, CommentView, CommentPageView, ShareView {
    public static final String APP_IDENTIFIER = "yxbl_app";
    /**
     * Holds the page's pending upload callbacks from the moment the WebChromeClient asks for a
     * file until onActivityResult answers them. It is created in onCreate, and onActivityResult
     * dereferences it without a null check.
     */
    private FileChooser fileChooserHelper = null;
    /**
     * Set true by onPageStarted and false by shouldOverrideUrlLoading, so it tells whether any
     * navigation was intercepted since the last page start.
     */
    boolean pageLoading = false;

    /**
     * Copied from pageLoading in onPageFinished. It is true only after a load that finished with
     * no intercepted navigation in between, and from then on http links open a new WebActivity
     * instead of loading here.
     */
    boolean pageLoaded = false;
    private String url = null;
    /**
     * Last http(s) URL that passed through shouldOverrideUrlLoading; the error_404 retry loads it
     * again.
     */
    private String currentUrl = null;
    /**
     * Any non-zero value from the intent hides the share icon in onCreate.
     */
    private int inputType = 0;
    /**
     * showType "url" loads url as an address and "content" renders url as HTML markup. pageTitle
     * comes from onReceivedTitle and is used as both the share title and the share description.
     */
    private String showType, pageTitle;
    @BindView(R.id.webactivity_webView)
    WebView webView;
    @BindView(R.id.activity_web_back_img)
    ImageView back_img;
    @BindView(R.id.web_error)
    View mWebError;
    @BindView(R.id.web_sharp_img)
    ImageView mWebSharpImg;
    @BindView(R.id.error_404)
    LinearLayout mError404;
    @BindView(R.id.web)
    FrameLayout frameLayout;
    @BindView(R.id.web_progressBar)
    ProgressBar mWebProgressBar;
    @BindView(R.id.activity_web_title_tv)
    TextView title;
    @BindView(R.id.pinglun)
    LinearLayout pinglun;
    @BindView(R.id.details_ok)
    EditText details_ok;
    /**
     * Backing list handed directly to the adapter, so every change needs a matching notify call.
     * Type 3 is the header row and type 4 is one comment, and replyPosition indexes into this
     * list.
     */
    List<MarketDetailBean> details = new ArrayList<>();
    MarketDetailAdapter detailAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * "0" marks a top-level comment; any other value is the id of the comment being replied to,
     * and it is sent as parentId.
     */
    private String parentId = "0";
    @BindView(R.id.blinealayou)
    LinearLayout blinealayou;
    CommentListPresenter commentListPresenter;
    private SubjectPresenter likePresenter;
    @BindView(R.id.imageView26)
    ImageView imageView26;
    @BindView(R.id.textView65)
    TextView liulanliang;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @BindView(R.id.msg)
    TextView msg;
    private CommentPresenter commentPresenter;
    /**
     * Index in details of the comment being replied to or liked, or -1 when the action targets the
     * article. Both showComment and onThumbsUpResult reset it after use.
     */
    private int replyPosition = -1;
    SharePresenter sharePresenter;
    /**
     * Filled by showShare and null until then; the share and like counters update locally only
     * while it is non-null.
     */
    private ShareBean shareBean;
    private KeyboardHeightProvider.KeyboardListener keyboardListener = new KeyboardHeightProvider.KeyboardListener() {
        @Override
        public void onKeyboardOpened(int keyBoardHeight) {

        }

        @Override
        public void onKeyboardClosed(int lastKeyboardHeight) {
            // Closing the keyboard abandons any reply in progress, so the next send is top-level,
            // and it swaps the edit box back for the action bar.
            parentId = "0";
            details_ok.setVisibility(View.GONE);
            details_ok.setHint("评论");
            blinealayou.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onShareInfo(Response response) {
        response.getSuccess();
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{commentListPresenter, likePresenter, commentPresenter, sharePresenter};
    }

    @Override
    public void showComment(Response<CommentModel> response) {
        if (response.getSuccess() && response.getData() != null) {
            ToastHelper.showMessage("回复成功", this);
            CommentModel entity = response.getData();
            if (replyPosition == -1) {
                // An empty list has no header row yet, so the code reloads page 1 of 20 comments
                // from the server, and showCommentPage then builds the header.
                if (details.size() != 0) {
                    // If no type-4 row exists, count stays at size and the comment is appended at
                    // the end.
                    int count = details.size();
                    for (int i = 0; i < details.size(); i++) {
                        if (details.get(i).getItemType() == 4) {
                            count = i;
                            break;
                        }
                    }
                    MarketDetailBean bean2 = new MarketDetailBean();
                    bean2.setItemType(4);
                    bean2.setCommentListBean(entity);
                    details.add(count, bean2);
                    detailAdapter.notifyItemInserted(count);
                } else {
                    String link = url.replace("https://community.example/", "");
                    commentListPresenter.loadComments(AppPrefs.getInstance(this).getToken(), link, 1, 20);
                }
            } else {
                // A comment with no replies yet may have a null child list, so an empty one is
                // created before the new reply is added.
                if (details.get(replyPosition).getCommentListBean().getChildCommentList() == null) {
                    details.get(replyPosition).getCommentListBean().setChildCommentList(new ArrayList<>());
                }
                details.get(replyPosition).getCommentListBean().setCommentNumber(details.get(replyPosition).getCommentListBean().getCommentNumber() + 1);
                details.get(replyPosition).getCommentListBean().getChildCommentList().add(0, entity);
                detailAdapter.notifyItemChanged(replyPosition);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
        // Reset on both success and failure so the next send starts as a top-level comment.
        replyPosition = -1;
        details_ok.setHint("评论");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On cancel, both callbacks receive null; answering releases the page's pending file
        // request.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (fileChooserHelper.getUploadCallback() != null) {
                fileChooserHelper.getUploadCallback().onReceiveValue(null);
                fileChooserHelper.setUploadCallback(null);
            }
            if (fileChooserHelper.getUploadCallbackArray() != null) {
                fileChooserHelper.getUploadCallbackArray().onReceiveValue(null);
                fileChooserHelper.setUploadCallbackArray(null);
            }
        } else if ((requestCode == 20000) || (requestCode == 10000)) {
            if (fileChooserHelper.getUploadCallback() == null &&
                    fileChooserHelper.getUploadCallbackArray() == null) {
                return;
            }
            // The uri stays null unless the result is RESULT_OK. Without intent data it falls back
            // to the helper's preset image uri.
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent == null) {
                    // 未返回数据时使用预设的图片Uri
                    uri = fileChooserHelper.getImageUri();
                } else {
                    uri = intent.getData();
                }
            }
            // The multi-file callback takes precedence; the single-uri callback is used only when
            // no array callback is pending.
            if (fileChooserHelper.getUploadCallbackArray() != null) {
                handleFileResult(requestCode, uri, fileChooserHelper, this);
            } else if (fileChooserHelper.getUploadCallback() != null) {
                fileChooserHelper.getUploadCallback().onReceiveValue(uri);
                fileChooserHelper.setUploadCallback(null);
            }
        } else if (120 == requestCode) {
            if (fileChooserHelper.getUploadCallback() != null) {
                // For request 120 a uri is taken only from a RESULT_OK intent; otherwise null is
                // delivered.
                Uri uri = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                fileChooserHelper.getUploadCallback().onReceiveValue(uri);
                fileChooserHelper.setUploadCallback(null);
            }
            if (fileChooserHelper.getUploadCallbackArray() != null) {
                Uri uri = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                handleFileResult(requestCode, uri, fileChooserHelper, this);
            }
        }
    }


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Intent inIntent = getIntent();
        inputType = inIntent.getIntExtra("inputType", 0);
        showType = inIntent.getStringExtra("showType");
        url = inIntent.getStringExtra("url");
        fileChooserHelper = new FileChooser(this);
        back_img.setBackgroundResource(R.mipmap.back_black);
        // Any non-zero inputType hides the share icon.
        if (this.inputType != 0) {
            mWebSharpImg.setVisibility(View.GONE);
        }
        // Lets an https page load http sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Any other showType value, including null, loads nothing here.
        if ("url".equals(showType)) {
            Map<String, String> extraHeaders = new HashMap<String, String>();
            // The session token is added as a header only for https URLs on the community host, so
            // other sites do not receive it.
            if (isCommunityUrl(url)) {
                extraHeaders.put("token", AppPrefs.getInstance(this).getToken());
            }
            webView.loadUrl(url, extraHeaders);
        } else if ("content".equals(showType)) {
            // In content mode the url extra holds HTML markup, and it is rendered with no base
            // URL.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
        Log.e("onCreate=", url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.requestFocusFromTouch();
        webView.getSettings().setDisplayZoomControls(false); // 不显示放大缩小
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true); // 自动加载图片
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Downloads are passed to any app that can browse the URL; if none exists, the failure is
        // only logged.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("onDownloadStart", "no app for " + url);
                }
            }
        });
        // Exposes this activity to page scripts as "App"; on API 17 and above only
        // @JavascriptInterface methods such as resize are reachable.
        webView.addJavascriptInterface(this, "App");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // If a navigation was intercepted after the last onPageStarted, pageLoading is
                // false and the page does not count as loaded.
                WebActivity.this.pageLoaded = WebActivity.this.pageLoading;
                mWebProgressBar.setVisibility(View.GONE);
                // Calls back into resize() with the document's clientHeight. This runs after every
                // finished page, so comments and share data reload each time.
                webView.loadUrl("javascript:App.resize(document.documentElement.clientHeight)");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebActivity.this.pageLoading = true;
                WebActivity.this.pageLoaded = false;
                mWebProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures swap in a blank page and the error view; failed
                // sub-resources are ignored.
                if (request.isForMainFrame()) {
                    // 在这里显示自定义错误页
                    view.loadUrl("about:blank");
                    mWebError.setVisibility(View.VISIBLE);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                // Non-http schemes return false, so the WebView handles them itself.
                if (!req.getUrl().toString().startsWith("http")) {
                    return false;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    WebActivity.this.currentUrl = req.getUrl().toString();
                } else {
                    WebActivity.this.currentUrl = req.toString();
                }
                WebActivity.this.pageLoading = false;
                // Before the first finished load, redirects load in place. After it, a tapped link
                // opens a new WebActivity and is cancelled here, so back in the new screen returns
                // to this page.
                if (WebActivity.this.pageLoaded) {
                    Intent intent = new Intent();
                    intent.setClass(WebActivity.this, WebActivity.class);
                    intent.putExtra("url", WebActivity.this.currentUrl);
                    intent.putExtra("showType", "url");
                    WebActivity.this.startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 6.0及以上交给另一个onReceivedError处理
                    return;
                }
                // 在这里显示自定义错误页
                view.loadUrl("about:blank");
                mWebError.setVisibility(View.VISIBLE);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http")) {
                    return false;
                }
                WebActivity.this.currentUrl = url;
                WebActivity.this.pageLoading = false;
                if (WebActivity.this.pageLoaded) {
                    Intent intent = new Intent();
                    intent.setClass(WebActivity.this, WebActivity.class);
                    intent.putExtra("url", WebActivity.this.currentUrl);
                    intent.putExtra("showType", "url");
                    WebActivity.this.startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // The openFileChooser variants carry no @Override and are matched by name on older
            // WebViews. Each stores a single-uri callback and opens the chooser dialog.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                fileChooserHelper.setUploadCallback(uploadFile);
                fileChooserHelper.showChooserDialog();
            }

            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                fileChooserHelper.setUploadCallback(uploadFile);
                fileChooserHelper.showChooserDialog();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                fileChooserHelper.setUploadCallback(uploadFile);
                fileChooserHelper.showChooserDialog();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserHelper.setUploadCallbackArray(filePathCallback);
                fileChooserHelper.showChooserDialog();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String titl) {
                super.onReceivedTitle(view, titl);
                // A null title shows a placeholder heading, and a default text is used as the
                // share title.
                if (titl != null) {
                    title.setText(titl);
                    WebActivity.this.pageTitle = titl;
                } else {
                    title.setText("标题");
                    WebActivity.this.pageTitle = "分享内容";
                }
                // Before Android 6.0 the request-based error callback does not exist, so keywords
                // in the title are used to spot error pages.
                if(titl != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (titl.contains("404") || titl.contains("500") || titl.contains("Error") || titl.contains("找不到网页") || titl.contains("网页无法打开")) {
                        // 在这里显示自定义错误页
                        view.loadUrl("about:blank");
                        mWebError.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The edit box stays hidden until a comment or reply action reveals it.
        details_ok.setVisibility(View.GONE);
        sharePresenter = new SharePresenter(this, this);
        likePresenter = new SubjectPresenter(this, this);
        commentPresenter = new CommentPresenter(this, this);
        commentListPresenter = new CommentListPresenter(this, this);
        detailAdapter = new MarketDetailAdapter(this, details);
        recycler.setAdapter(detailAdapter);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        detailAdapter.bindToRecyclerView(recycler);
        // Turns off the comment list's own vertical scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(layoutManager);
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reply to a comment: the hint shows "@" plus the author's name, and parentId and
                // replyPosition point at that comment until showComment or the keyboard closing
                // resets them.
                if (view.getId() == R.id.childreplay) {
                    blinealayou.setVisibility(View.GONE);
                    details_ok.setVisibility(View.VISIBLE);
                    details_ok.setFocusable(true);
                    details_ok.setFocusableInTouchMode(true);
                    details_ok.requestFocus();
                    details_ok.setHint("@" + details.get(position).getCommentListBean().getUserName());
                    parentId = details.get(position).getCommentListBean().getId();
                    replyPosition = position;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(details_ok, 0);
                } else if (view.getId() == R.id.commentzan) {
                    replyPosition = position;
                    Log.e("rrrrrr", "rrrrrrrrr=" + details.get(position).getCommentListBean().getContent());
                    likePresenter.submitCommentSubject(AppPrefs.getInstance(WebActivity.this).getToken(), details.get(position).getCommentListBean().getId());
                }
            }
        });
        details_ok.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(v);
                    return true;
                }
                return false;
            }
        });
        // Without this listener, closing the keyboard would leave a reply target and the edit box
        // in place.
        KeyboardHeightProvider.attach(this, keyboardListener);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView after the base teardown. Exceptions are swallowed, and
        // webView is null afterwards.
        super.onDestroy();
        try {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity lifecycle so the page pauses and resumes with the screen.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Set when the article-level like is tapped, so onThumbsUpResult updates shareBean instead of
     * a comment row.
     */
    boolean isLikeRequest = false;

    @OnClick({R.id.activity_web_back_img, R.id.web_sharp_img, R.id.pinglunshow, R.id.error_404, R.id.commentzan,R.id.zhuanfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both share triggers open the same dialog. The first option shares with
            // ShareUtils.shareMode and the second with ShareUtils.defaultScene.
            case R.id.zhuanfa:
            case R.id.web_sharp_img:
                ShareUtils.showShareDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(WebActivity.this, url, WebActivity.this.pageTitle,
                                WebActivity.this.pageTitle, ShareUtils.shareMode);
                        // The last path segment is the candidate article id. For example,
                        // ".../post/123" gives "123", which is recorded, and the local share count
                        // goes up by one. A non-numeric segment such as "detail" records nothing.
                        String type = url.substring(url.lastIndexOf("/") + 1);
                        boolean isIndex = isNumeric(type);
                        if(isIndex){
                            sharePresenter.recordShare(AppPrefs.getInstance(WebActivity.this).getToken(),type);
                            if (shareBean != null) {
                                shareBean.setShareNumber(shareBean.getShareNumber() + 1);
                                msg.setText(shareBean.getShareNumber()+"");
                            }
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.shareWebpage(WebActivity.this, url, WebActivity.this.pageTitle,
                                WebActivity.this.pageTitle, ShareUtils.defaultScene);
                        String type = url.substring(url.lastIndexOf("/") + 1);
                        boolean isIndex = isNumeric(type);
                        if(isIndex){
                            sharePresenter.recordShare(AppPrefs.getInstance(WebActivity.this).getToken(),type);
                            if (shareBean != null) {
                                shareBean.setShareNumber(shareBean.getShareNumber() + 1);
                                msg.setText(shareBean.getShareNumber()+"");
                            }
                        }
                    }
                });
                break;
            case R.id.activity_web_back_img: // 返回键退回
                // finish() is requested when the error view is showing, and also when the WebView
                // has no history left.
                if (mWebError.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.commentzan:
                // Likes the article itself, addressed by the URL without the community host
                // prefix.
                isLikeRequest = true;
                String link = url.replace("https://community.example/", "");
                likePresenter.submitLink(AppPrefs.getInstance(this).getToken(), link);
                break;
            // Opens the edit box for a top-level comment and clears any earlier reply target.
            case R.id.pinglunshow:
                details_ok.setVisibility(View.VISIBLE);
                details_ok.setFocusable(true);
                details_ok.setFocusableInTouchMode(true);
                details_ok.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(details_ok, 0);
                parentId = "0";
                replyPosition = -1;
                blinealayou.setVisibility(View.GONE);
                break;
            case R.id.details_ok:
                blinealayou.setVisibility(View.GONE);
                details_ok.setVisibility(View.VISIBLE);
                details_ok.setFocusable(true);
                details_ok.setFocusableInTouchMode(true);
                details_ok.requestFocus();
                parentId = "0";
                replyPosition = -1;
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(details_ok, 0);
                break;
            case R.id.error_404:
                // Hides the error view, loads currentUrl again, and then steps back in history.
                mWebError.setVisibility(View.GONE);
                webView.loadUrl(currentUrl);
                webView.goBack();
                break;
        }
    }

    @Override
    public void showCommentPage(Response<ResponsePage<CommentModel>> response) {
        if (response.getSuccess()) {
            if (response.getData() != null) {
                blinealayou.setVisibility(View.VISIBLE);
                if (response.getData().getEntities() != null) {
                    if (response.getData().getEntities().size() != 0) {
                        details.clear();
                        MarketDetailBean bean1 = new MarketDetailBean();
                        bean1.setItemType(3);
                        details.add(bean1);
                        for (int i = 0; i < response.getData().getEntities().size(); i++) {
                            MarketDetailBean bean2 = new MarketDetailBean();
                            bean2.setItemType(4);
                            bean2.setCommentListBean(response.getData().getEntities().get(i));
                            details.add(bean2);
                        }
                        if (details.size() != 0) {
                            pinglun.setVisibility(View.VISIBLE);
                        }
                        Log.e("yyyyyy","yyyyyyyyy="+details.size());
                        detailAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                blinealayou.setVisibility(View.GONE);
            }
        } else {
            ToastHelper.showMessage(response.getMsg(), this);
        }
    }

    @JavascriptInterface
    public void resize(final float height) {
        Log.e("eeeeeeeeeee", "eeeeeeeeeeeeeee=" + height);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A non-positive height falls back to the full screen width and height in pixels.
                if (height <= 0) { // 高度无效时按屏幕尺寸设置
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int screenWidth = dm.widthPixels; // 屏幕宽度
                    int screenHeight = dm.heightPixels; // 屏幕高度
                    params.width = screenWidth;
                    params.height = screenHeight;
                    webView.setLayoutParams(params);
                    Log.e("aaaaaaaaa", "aaaaaa=" + screenHeight);
                } else {
                    Log.e("bbbbbbbb", "bbbbbbb=" + height);
                    // The height arrives in CSS pixels and is scaled by display density, e.g. 800
                    // × 2.75 = 2200 px; the width is the screen width.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                            (int) (height * getResources().getDisplayMetrics().density));
                    webView.setLayoutParams(lp);
                }
                String link = url.replace("https://community.example/", "");
                commentListPresenter.loadComments(AppPrefs.getInstance(WebActivity.this).getToken(), link, 1, 20);
                sharePresenter.loadShare(AppPrefs.getInstance(WebActivity.this).getToken(), link);
            }
        });
    }

    @Override
    public void onThumbsUpResult(Response response) {
        if (response.getSuccess()) {
            if (isLikeRequest) {
                isLikeRequest = false;
                if (shareBean != null) {
                    if (shareBean.isIsThumbsUp()) {
                        shareBean.setIsThumbsUp(false);
                        shareBean.setThumbsUpNum(shareBean.getThumbsUpNum() - 1);
                        com.bumptech.glide.Glide.with(this).load(R.mipmap.linliquan_dianzan).into(imageView26);
                        if (shareBean.getThumbsUpNum() == 0) {
                            zan.setText("赞");
                        } else {
                            zan.setText(shareBean.getThumbsUpNum() + "");
                        }
                    } else {
                        shareBean.setThumbsUpNum(shareBean.getThumbsUpNum() + 1);
                        zan.setText(shareBean.getThumbsUpNum() + "");
                        shareBean.setIsThumbsUp(true);
                        com.bumptech.glide.Glide.with(this).load(R.mipmap.linliquan_dianzan_red).into(imageView26);
                    }
                }
            } else {
                // Uses the row that the item-level like set in replyPosition.
                if (details.get(replyPosition).getCommentListBean().isThumbsUp()) {
                    details.get(replyPosition).getCommentListBean().setThumbsUp(false);
                    details.get(replyPosition).getCommentListBean().setThumbsUpNumber(details.get(replyPosition).getCommentListBean().getThumbsUpNumber() - 1);
                } else {
                    details.get(replyPosition).getCommentListBean().setThumbsUp(true);
                    details.get(replyPosition).getCommentListBean().setThumbsUpNumber(details.get(replyPosition).getCommentListBean().getThumbsUpNumber() + 1);
                }
                detailAdapter.notifyItemChanged(replyPosition);
            }
        }
        // Runs whether or not the request succeeded. It clears the target and posts
        // MoodRefreshBean on the default EventBus so subscribers can refresh.
        replyPosition = -1;
        org.greenrobot.eventbus.EventBus.getDefault().post(new MoodRefreshBean());
    }

    @Override
    public void showShare(Response<ShareBean> response) {
        if (response.getSuccess()) {
            shareBean = response.getData();
            if (shareBean != null) {
                xiaoxi.setVisibility(View.VISIBLE);
                liulanliang.setText("浏览" + shareBean.getBrowseNumber());
                zan.setText(shareBean.getThumbsUpNum() + "");
                if (shareBean.getThumbsUpNum() == 0) {
                    zan.setText("赞");
                }
                msg.setText(shareBean.getShareNumber() + "");
                if (shareBean.getShareNumber() == 0) {
                    msg.setText("转发");
                }
                if (response.getData().isIsThumbsUp()) {
                    com.bumptech.glide.Glide.with(this).load(R.mipmap.linliquan_dianzan_red).into(imageView26);
                } else {
                    com.bumptech.glide.Glide.with(this).load(R.mipmap.linliquan_dianzan).into(imageView26);
                }
            } else {
                xiaoxi.setVisibility(View.GONE);
            }
        }
    }
    /**
     * True only for one or more digits: "123" is true, while "", "12a" and null are false.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("\\d+");
    }

    public static boolean isCommunityUrl(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        return "https".equalsIgnoreCase(uri.getScheme()) && "community.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Hides the keyboard, then posts the text as a comment only when the user-has-house flag is
     * "1"; otherwise it offers to open MyHouseActivity. The result returns through showComment.
     */
    private void sendComment(TextView v) {
        // 隐藏软键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        if (AppPrefs.getInstance(this).getUserHasHouse().equals("1")) {
            // Whitespace-only text passes this check, but the trimmed content is empty, so the
            // user is prompted to enter a comment.
            if (!details_ok.getText().toString().isEmpty()) {
                String content = v.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showMessage("请输入评论内容", this);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    String type = url.substring(url.lastIndexOf("/") + 1);
                    jsonObject.put("content", content);
                    jsonObject.put("parentId", parentId);
                    String link = url.replace("https://community.example/", "");
                    jsonObject.put("link", link);
                    // Replies carry subjectType "comment", while top-level comments omit it.
                    if (!parentId.equals("0")) {
                        jsonObject.put("subjectType", "comment");
                    }
                    commentPresenter.postComment(AppPrefs.getInstance(this).getToken(), jsonObject);
                    // The field is cleared as soon as the request is sent, before the result
                    // arrives.
                    v.setText("");
                }
            } else {
                ToastHelper.showMessage("未填写任何内容", this);
            }
        } else {
            DialogUtil.showDialog(this, "温馨提示",
                    "当前暂未绑定房产，请先绑定房产，以使用所有功能？",
                    "取消", "绑定房产",
                    "#FF484848", "#FF0091FF", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(WebActivity.this, MyHouseActivity.class));
                        }
                    });
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult(final int requestCode, Uri uri, FileChooser helper, Activity activity) {
        if (helper.getUploadCallbackArray() == null) {
            return;
        }
        Uri[] uris = null;
        if (requestCode == 10000) {
            File cameraFile = new File(helper.getPhotoPath());
            Uri cameraUri = Uri.fromFile(cameraFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUri);
            activity.sendBroadcast(intent);
            uri = Uri.fromFile(cameraFile);
        } else if (requestCode != 20000 &&
                requestCode != 120) {
            uri = null;
        }

        try {
            uris = new Uri[]{uri};
            helper.getUploadCallbackArray().onReceiveValue(uris);
            // Clearing the callback lets the next chooser request register a fresh one.
            helper.setUploadCallbackArray(null);
        } catch (Exception e) {
        }
    }
}
