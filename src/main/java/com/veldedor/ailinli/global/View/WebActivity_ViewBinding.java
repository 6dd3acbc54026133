/*
 * Looks up a WebActivity's views by resource id, assigns them to its fields and sends clicks on
 * six of them to target.onViewClicked through debouncing listeners. unbind undoes this. It clears
 * every bound field, removes the six click listeners and drops the target. A second unbind throws.
 * The clickable views are also kept in this object, because unbind needs them after the target's
 * fields are cleared and three of them have no field on the target.
 */
package com.veldedor.ailinli.global.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class WebActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that the bindings are already cleared.
     */
    private WebActivity target;

    /**
     * Hold the six clickable views only so unbind can remove their listeners later.
     */
    private View viewBackImg;
    private View viewError404;
    private View viewWebSharpImg;
    private View viewCommentZan;
    private View viewZhuanfa;
    private View viewPinglunShow;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the search root, so it must run once the content view is
        // set. Every lookup here is required and fails when its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webactivity_webView, "field 'webView'", WebView.class);
        // A single lookup serves both the field and the click handler. The description string
        // names both, so an error message points to each use.
        view = Utils.findRequiredView(source, R.id.activity_web_back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.activity_web_back_img, "field 'back_img'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener ignores repeat taps that arrive while an earlier debounced click
        // is still pending. This keeps rapid double taps from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.activity_web_title_tv, "field 'title'", TextView.class);
        target.mWebProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressBar, "field 'mWebProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.error_404, "field 'mError404' and method 'onViewClicked'");
        target.mError404 = Utils.castView(view, R.id.error_404, "field 'mError404'", LinearLayout.class);
        viewError404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.mWebError = Utils.findRequiredView(source, R.id.web_error, "field 'mWebError'");
        view = Utils.findRequiredView(source, R.id.web_sharp_img, "field 'mWebSharpImg' and method 'onViewClicked'");
        target.mWebSharpImg = Utils.castView(view, R.id.web_sharp_img, "field 'mWebSharpImg'", ImageView.class);
        viewWebSharpImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.details_ok = Utils.findRequiredViewAsType(source, R.id.details_ok, "field 'details_ok'", EditText.class);
        target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", LinearLayout.class);
        // The field liulanliang comes from the id textView65. Field and id names differ here, as
        // they do for frameLayout, which comes from R.id.web.
        target.liulanliang = Utils.findRequiredViewAsType(source, R.id.textView65, "field 'liulanliang'", TextView.class);
        target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
        target.imageView26 = Utils.findRequiredViewAsType(source, R.id.imageView26, "field 'imageView26'", ImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.web, "field 'frameLayout'", FrameLayout.class);
        target.blinealayou = Utils.findRequiredViewAsType(source, R.id.blinealayou, "field 'blinealayou'", LinearLayout.class);
        // Bound only for its click. No field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.commentzan, "method 'onViewClicked'");
        viewCommentZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuanfa, "method 'onViewClicked'");
        viewZhuanfa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinglunshow, "method 'onViewClicked'");
        viewPinglunShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // Guards against a second unbind, because the field nulling below would otherwise run on a
        // target that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.webView = null;
        target.back_img = null;
        target.title = null;
        target.mWebProgressBar = null;
        target.mError404 = null;
        target.mWebError = null;
        target.mWebSharpImg = null;
        target.recycler = null;
        target.details_ok = null;
        target.pinglun = null;
        target.liulanliang = null;
        target.zan = null;
        target.msg = null;
        target.xiaoxi = null;
        target.imageView26 = null;
        target.frameLayout = null;
        target.blinealayou = null;

        // Detaching the listeners stops these views from calling onViewClicked on the target after
        // unbinding, and they no longer hold a reference to it.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewError404.setOnClickListener(null);
        viewError404 = null;
        viewWebSharpImg.setOnClickListener(null);
        viewWebSharpImg = null;
        viewCommentZan.setOnClickListener(null);
        viewCommentZan = null;
        viewZhuanfa.setOnClickListener(null);
        viewZhuanfa = null;
        viewPinglunShow.setOnClickListener(null);
        viewPinglunShow = null;
    }
}
