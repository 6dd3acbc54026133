/*
 * Binds the views of MarketDetailAddActivity's layout to the activity's fields and routes clicks
 * to its onViewClicked method. The constructor looks up each view by id, stores it on the
 * activity, and attaches a debouncing listener to the nine clickable ones. Those nine views are
 * also kept in this binder's own fields so that unbind can detach their listeners later. unbind
 * must be called at most once: it nulls every bound field on the activity and then removes the
 * listeners.
 */
package com.veldedor.ailinli.group.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.zdview.RoundImageView;

public class MarketDetailAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null is how a second
     * unbind call is detected.
     */
    private MarketDetailAddActivity target;

    /**
     * The clickable views are held here, not only on the activity, so unbind can remove their
     * listeners even for views the activity has no field for.
     */
    private View viewToolbarAllImg;
    private View viewTimeS;
    private View viewTimeE;
    private View viewJiezhiTime;
    private View viewXiangqing;
    private View viewDele;
    private View viewOk;
    private View viewAddimg;
    private View viewCancel;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set or the required lookups fail.
     */
    @UiThread
    public MarketDetailAddActivity_ViewBinding(MarketDetailAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailAddActivity_ViewBinding(final MarketDetailAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted string names the field in that error.
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        // Views that are both a field and a click target are fetched once as a plain View, cast
        // for the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        viewToolbarAllImg = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The header view is bound as the project's RoundImageView type, so the layout must use
        // that class for this id.
        target.img = Utils.findRequiredViewAsType(source, R.id.header, "field 'img'", RoundImageView.class);
        target.namea = Utils.findRequiredViewAsType(source, R.id.name, "field 'namea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_s, "field 'time_s' and method 'onViewClicked'");
        target.time_s = Utils.castView(view, R.id.time_s, "field 'time_s'", TextView.class);
        viewTimeS = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_e, "field 'time_e' and method 'onViewClicked'");
        target.time_e = Utils.castView(view, R.id.time_e, "field 'time_e'", TextView.class);
        viewTimeE = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiezhi_time, "field 'jiezhi_time' and method 'onViewClicked'");
        target.jiezhi_time = Utils.castView(view, R.id.jiezhi_time, "field 'jiezhi_time'", TextView.class);
        viewJiezhiTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // address is the only EditText bound here; the other text views are plain TextViews.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.feiyong = Utils.findRequiredViewAsType(source, R.id.feiyong, "field 'feiyong'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.xiangqing, "field 'xiangqing' and method 'onViewClicked'");
        target.xiangqing = Utils.castView(view, R.id.xiangqing, "field 'xiangqing'", TextView.class);
        viewXiangqing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lianxiren = Utils.findRequiredViewAsType(source, R.id.lianxiren, "field 'lianxiren'", TextView.class);
        target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dele, "field 'dele' and method 'onViewClicked'");
        target.dele = Utils.castView(view, R.id.dele, "field 'dele'", LinearLayout.class);
        viewDele = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // pub and zhedang are bound without click handlers, so the activity drives them directly.
        target.pub = Utils.findRequiredViewAsType(source, R.id.pub, "field 'pub'", LinearLayout.class);
        target.zhedang = Utils.findRequiredViewAsType(source, R.id.zhedang, "field 'zhedang'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // addimg and cancel have no field on the activity, only the click route, so the binder's
        // own reference is the only handle kept for them.
        view = Utils.findRequiredView(source, R.id.addimg, "method 'onViewClicked'");
        viewAddimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewCancel = view;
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
        // Copied to a local first because the field is cleared before the activity's fields are
        // nulled.
        MarketDetailAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing before the remaining work means a second unbind throws instead of touching
        // already-cleared views.
        this.target = null;

        target.mToolbarAllTitle = null;
        target.mToolbarAllImg = null;
        target.img = null;
        target.namea = null;
        target.time_s = null;
        target.time_e = null;
        target.jiezhi_time = null;
        target.address = null;
        target.feiyong = null;
        target.renshu = null;
        target.xiangqing = null;
        target.lianxiren = null;
        target.dianhua = null;
        target.dele = null;
        target.pub = null;
        target.zhedang = null;
        target.ok = null;

        // Removing each listener drops the anonymous listener's hold on the activity; each
        // reference is nulled right after its listener is removed.
        viewToolbarAllImg.setOnClickListener(null);
        viewToolbarAllImg = null;
        viewTimeS.setOnClickListener(null);
        viewTimeS = null;
        viewTimeE.setOnClickListener(null);
        viewTimeE = null;
        viewJiezhiTime.setOnClickListener(null);
        viewJiezhiTime = null;
        viewXiangqing.setOnClickListener(null);
        viewXiangqing = null;
        viewDele.setOnClickListener(null);
        viewDele = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewAddimg.setOnClickListener(null);
        viewAddimg = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
