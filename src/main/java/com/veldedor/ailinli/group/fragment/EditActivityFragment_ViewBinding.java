/*
 * Connects an EditActivityFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id, stores typed references in the fragment's fields, and routes
 * clicks on eight of them to the fragment's single onViewClicked(View) handler. The clickable
 * views are also kept in private fields of this object so that unbind() can detach their listeners
 * later. Construction happens on the UI thread once the layout exists. unbind() may run only once;
 * it clears both the fragment's fields and the listeners, so the views no longer reach the
 * fragment.
 */
package com.veldedor.ailinli.group.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.zdview.RoundImageView;

public class EditActivityFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; it is null after unbind(), which is how a second unbind()
     * call is detected.
     */
    private EditActivityFragment target;

    /**
     * Clickable views are held here only so unbind() can remove their listeners. The last three
     * (addimg, cancel, ok) have no matching field on the fragment.
     */
    private View viewTimeS;
    private View viewTimeE;
    private View viewJiezhiTime;
    private View viewXiangqing;
    private View viewDele;
    private View viewAddimg;
    private View viewCancel;
    private View viewOk;

    /**
     * Each findRequired call throws IllegalStateException naming the field if the id is not found
     * under source. castView throws if the view is not of the requested type. Either way, a layout
     * mismatch fails here rather than later as a null field.
     */
    @UiThread
    public EditActivityFragment_ViewBinding(final EditActivityFragment target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.header, "field 'img'", RoundImageView.class);
        target.namea = Utils.findRequiredViewAsType(source, R.id.name, "field 'namea'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same reference therefore serves as the field, the listener host and the copy
        // kept for unbind().
        View view = Utils.findRequiredView(source, R.id.time_s, "field 'time_s' and method 'onViewClicked'");
        target.time_s = Utils.castView(view, R.id.time_s, "field 'time_s'", TextView.class);
        viewTimeS = view;
        // DebouncingOnClickListener ignores a click that arrives before its shared enabled flag is
        // reset on the main thread. A fast double tap therefore reaches onViewClicked once, and
        // the flag is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that the one handler can tell the eight sources
                // apart by id.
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
        target.toolbar_all_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jiezhi_time, "field 'jiezhi_time' and method 'onViewClicked'");
        target.jiezhi_time = Utils.castView(view, R.id.jiezhi_time, "field 'jiezhi_time'", TextView.class);
        viewJiezhiTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        target.pub = Utils.findRequiredViewAsType(source, R.id.pub, "field 'pub'", LinearLayout.class);
        target.zhedang = Utils.findRequiredViewAsType(source, R.id.zhedang, "field 'zhedang'", FrameLayout.class);
        // These three views are bound for clicks only; no fragment field is assigned for them.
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
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * this.target is nulled before anything else, so a repeated call throws instead of clearing
     * fields a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditActivityFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the fragment; fragment code that reads them after unbinding
        // gets null.
        target.linearLayout = null;
        target.img = null;
        target.namea = null;
        target.time_s = null;
        target.time_e = null;
        target.toolbar_all_tv = null;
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
        // Removing each listener drops the anonymous listener's reference to the fragment before
        // the local copy is released.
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
        viewAddimg.setOnClickListener(null);
        viewAddimg = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
