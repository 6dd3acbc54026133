/*
 * Binds a list of MarketDetailBean rows using three registered layouts: a header row (type 8) with
 * a WebView that shows either a URL or inline HTML plus share counters, a comment title row (type
 * 3), and comment rows (type 4) with likes and nested replies; convert binds data only for types 4
 * and 8. The header branch sets up the WebView and installs two clients. These clients send load
 * progress to a ProgressBar, copy the page title into the caller's title TextView and the title
 * field, pass file-upload requests to the shared FileChooser, and show errorView when a load
 * fails. The host reads back getWebView, getErrorView, getUrl and getTitle, which stay null or
 * empty until a header row is bound and the page reports a title or a link. The loading and
 * redirected flags are shared by the page-start, page-finish and link callbacks, and decide
 * whether a tapped http link opens a new WebActivity or loads in place.
 */
package com.veldedor.ailinli.adapter2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.CommentModel;
import com.veldedor.ailinli.group.model.MarketDetailBean;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.FileChooser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketDetailAdapter3 extends BaseMultiItemQuickAdapter<MarketDetailBean, BaseViewHolder> {
    String showType;//"url","content"
    Activity activity;
    /**
     * Holds the address when showType is "url" and the HTML markup when it is "content"; with any
     * other showType the WebView is configured but nothing is loaded.
     */
    String content;
    /**
     * Last http link seen by shouldOverrideUrlLoading; null until then, which getUrl turns into an
     * empty string.
     */
    private String currentUrl;
    private String title;
    /**
     * Taken from the most recently bound header row, together with webView, so the getters always
     * refer to the latest header and return null before one is bound.
     */
    View errorView;
    TextView titleView;
    FileChooser fileChooser;
    WebView webView;
    com.bumptech.glide.request.RequestOptions glideOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .skipMemoryCache(true).error(R.mipmap.head_sculpture);
    /**
     * loading is set true when a page starts and cleared when a link is intercepted;
     * onPageFinished copies it into redirected, so redirected is true only if the page finished
     * with no link interception since it started.
     */
    boolean loading = false;
    boolean redirected = false;

    /**
     * Each bean's item type selects one of the three layouts registered here, and convert branches
     * on the same numbers.
     */
    public MarketDetailAdapter3(Activity activity, TextView titleView,FileChooser fileChooser, String content,String showType, @Nullable List<MarketDetailBean> data) {
        super(data);
        this.activity=activity;
        this.showType=showType;
        this.content=content;
        this.titleView=titleView;
        this.fileChooser=fileChooser;
        addItemType(3, R.layout.group_market_discuss_title_item);
        addItemType(4, R.layout.group_market_discuss_item);
        addItemType(8, R.layout.organization_web_header);
    }

    public String getUrl(){
        return this.currentUrl==null?"":currentUrl;
    }
    public String getTitle(){
        return this.title==null?"":title;
    }

    public View getErrorView(){
        return errorView;
    }

    public WebView getWebView(){
        return webView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailBean item) {
        // Liked and not-liked icons, shared by the comment branch and the header branch.
        Integer iconRed = R.mipmap.linliquan_dianzan_red;
        Integer icon = R.mipmap.linliquan_dianzan;
        if (4 == helper.getItemViewType()) {
            helper.setText(R.id.name,item.getCommentListBean().getUserName());
            // A null or empty picture address falls back to the bundled default head image, so a
            // recycled holder never keeps the previous row's avatar.
            if(item.getCommentListBean().getUserPic()!=null&&!item.getCommentListBean().getUserPic().equals("")){
                Glide.with(activity).load(item.getCommentListBean().getUserPic())
                        .into((ImageView) helper.getView(R.id.header));
            }else{
                Glide.with(activity).load(R.mipmap.head_sculpture)
                        .into((ImageView) helper.getView(R.id.header));
            }
            helper.setText(R.id.textView37,item.getCommentListBean().getContent());
            if (!(item.getCommentListBean().getGmtCreate()+"").isEmpty()){
                helper.setText(R.id.area, DateUtils.formatTimestamp(item.getCommentListBean().getGmtCreate()+"","yyyy-MM-dd HH:mm:ss"));
            }
            if (item.getCommentListBean().isThumbsUp()) {
                Glide.with(activity).load(iconRed)
                        .into((ImageView) helper.getView(R.id.imageView26));
            } else {
                Glide.with(activity).load(icon)
                        .into((ImageView) helper.getView(R.id.imageView26));
            }
            // Counts are converted to strings first, because BaseViewHolder.setText with an int
            // argument treats it as a string resource id.
            helper.setText(R.id.zan, item.getCommentListBean().getThumbsUpNumber()+"");
            helper.setText(R.id.msg, item.getCommentListBean().getCommentNumber()+"");
            // The reply block is hidden first and shown again only when replies exist, so a
            // recycled holder does not keep the previous row's replies visible.
            helper.setGone(R.id.zi, false);

            // These child clicks reach the host through the adapter's item-child click listener,
            // which tells reply taps apart from like taps by view id.
            helper.addOnClickListener(R.id.childreplay);
            helper.addOnClickListener(R.id.commentzan);
            if (item.getCommentListBean().getChildCommentList()!=null&&item.getCommentListBean().getChildCommentList().size()>=1){
                helper.setGone(R.id.zi, true);
                RecyclerView view= helper.getView(R.id.recycleritem);
                // A new ChildCommentAdapter is built on every bind and attached to the nested list
                // with a vertical LinearLayoutManager.
                BaseQuickAdapter<CommentModel, BaseViewHolder> adapter = new ChildCommentAdapter(activity, R.layout.activity_replay_item, item.getCommentListBean().getChildCommentList());
                view.setAdapter(adapter);
                adapter.bindToRecyclerView(view);
                view.setLayoutManager(new LinearLayoutManager(activity));
            }

        } else if (helper.getItemViewType() == 8) {
            // Each bind of a header row overwrites the shared webView and errorView fields and
            // reconfigures the same WebView from scratch.
            webView = helper.getView(R.id.webactivity_webView);
             errorView = helper.getView(R.id.web_error);
            TextView textView65=helper.getView(R.id.textView65);
            TextView zan=helper.getView(R.id.zan);
            TextView msg=helper.getView(R.id.msg);
            LinearLayout linearLayout=helper.getView(R.id.xiaoxi);
            ImageView xiaoxi = helper.getView(R.id.imageView26);
            helper.addOnClickListener(R.id.error_404);
            helper.addOnClickListener(R.id.commentzan);
            // The counter bar appears only when share data is present; otherwise it is hidden so a
            // recycled header shows no stale counts.
            if (item.getShareBean()!=null){
                linearLayout.setVisibility(View.VISIBLE);
                textView65.setText("浏览"+item.getShareBean().getBrowseNumber());
                zan.setText(item.getShareBean().getThumbsUpNum()+"");
                msg.setText(item.getShareBean().getShareNumber()+"");
                if (item.getShareBean().isIsThumbsUp()) {
                    Glide.with(activity).load(iconRed)
                            .into(xiaoxi);
                } else {
                    Glide.with(activity).load(icon)
                            .into(xiaoxi);
                }
            }else {
                linearLayout.setVisibility(View.GONE);
            }

            ProgressBar progressBar = helper.getView(R.id.web_progressBar);

            // setMixedContentMode exists only from API 21, so the version guard is needed; it
            // allows http resources to load on https pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            if ("url".equals(showType)) {
                Map<String, String> headers = new HashMap<>();
                // The session token is sent as a request header only when
                // WebActivity.isCommunityUrl accepts the address.
                if (WebActivity.isCommunityUrl(content)) {
                    headers.put("token", AppPrefs.getInstance(activity).getToken());
                }
                Log.e("xxxxxxx","xxxxxxxxxxx="+content);
                webView.loadUrl(content,headers);
            }else if ("content".equals(showType)) {
                // The base URL is null, so relative links and resources inside the HTML have no
                // origin to resolve against.
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }


            Log.e("onCreate=",content);
            // Turns on JavaScript and DOM storage, fits the page to the screen width, and disables
            // caching so every load comes from the network.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.requestFocusFromTouch();
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDatabaseEnabled(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Downloads are handed to another app through a VIEW intent; if no app can handle the
            // URL, the failure is only logged.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("onDownloadStart", "no app for " + url);
                    }
                }
            });

            WebChromeClient webChromeClient=new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A null title puts one fixed fallback text into the TextView and a different
                    // fixed text into the title field that getTitle returns.
                    if (title!=null) {
                        titleView.setText(title);
                        MarketDetailAdapter3.this.title=title;
                    }else {
                        titleView.setText("标题");
                        MarketDetailAdapter3.this.title="分享内容";
                    }

                    // Below API 23, failures are detected from the page title: for example, a
                    // title of "404 Not Found" on API 22 blanks the page and shows errorView. From
                    // API 23, the main-frame onReceivedError override at the end handles failures
                    // instead.
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M&&title!=null&&
                            (title.contains("404")
                            ||title.contains("500")
                            ||title.contains("Error")
                            ||title.contains("找不到网页")
                            ||title.contains("网页无法打开"))) {
                        view.loadUrl("about:blank");
                        errorView.setVisibility(View.VISIBLE);
                    }
                }

                // 把上传回调交给文件选择器，并弹出选择框
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    fileChooser.setUploadCallback(uploadMsg);
                    fileChooser.showChooserDialog();
                }

                // These openFileChooser overloads carry no @Override because WebChromeClient does
                // not declare them publicly; each one stores the single-Uri callback in
                // FileChooser and opens its dialog.
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                    fileChooser.setUploadCallback(uploadMsg);
                    fileChooser.showChooserDialog();
                }

                // Returning true tells the WebView the app will deliver the result, so FileChooser
                // must eventually invoke filePathCallback, passing null on cancel, or later upload
                // requests get no chooser.
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    fileChooser.setUploadCallbackArray(filePathCallback);
                    fileChooser.showChooserDialog();
                    return true;
                }

                public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                    fileChooser.setUploadCallback(uploadMsg);
                    fileChooser.showChooserDialog();
                }
            };

            webView.setWebChromeClient(webChromeClient);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Trace: page starts (loading true, redirected false); if no link is
                    // intercepted before it finishes, redirected becomes true. If a redirect was
                    // intercepted mid-load, loading is false at finish, so redirected stays false.
                    redirected=loading;
                    progressBar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    loading=true;
                    redirected=false;
                    progressBar.setVisibility(View.VISIBLE);
                    super.onPageStarted(view, url, favicon);
                }

                /**
                 * 旧版本的错误回调，API 23 及以上直接返回
                 */
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }
                    // The failed page is replaced with about:blank so the WebView's built-in error
                    // page is not shown behind errorView.
                    view.loadUrl("about:blank");
                    errorView.setVisibility(View.VISIBLE);
                }

                /**
                 * 页面加载完成后再点击的 http 链接，在新的 WebActivity 中打开
                 */
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Any scheme not starting with "http" (https also matches) is left for the
                    // WebView to handle itself.
                    if(!request.getUrl().toString().startsWith("http")){
                        return false;
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        currentUrl = request.getUrl().toString();
                    }
                    else{
                        currentUrl = request.toString();
                    }
                    // Clearing loading marks that a link was intercepted during the current load,
                    // so the next onPageFinished leaves redirected false.
                    loading=false;
                    // Example: after a page has fully finished, a tapped link finds redirected
                    // true and opens in a new WebActivity in url mode, and this WebView stays on
                    // its page; a redirect during loading finds it false and loads in place.
                    if(redirected){
                        Intent intent = new Intent();
                        intent.setClass(activity, WebActivity.class);
                        intent.putExtra("url",currentUrl);
                        intent.putExtra("showType","url");
                        activity.startActivity(intent);
                        return true;
                    }
                    return false;
                }

                /**
                 * 旧版本的链接回调，处理方式同上
                 */
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Same decision as the request-based version, for WebViews that call the
                    // String overload.
                    if(!url.startsWith("http")){
                        return false;
                    }
                    currentUrl = url;
                    loading=false;
                    if(redirected){
                        Intent intent = new Intent();
                        intent.setClass(activity, WebActivity.class);
                        intent.putExtra("url",currentUrl);
                        intent.putExtra("showType","url");
                        activity.startActivity(intent);
                        return true;
                    }
                    return false;
                }

                /**
                 * 只处理主框架的加载错误
                 */
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    // Only main-frame failures blank the page; a failed sub-resource such as a
                    // missing image leaves the page shown.
                    if(request.isForMainFrame()) {
                        view.loadUrl("about:blank");
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }


}
