/*
 * Connects the identity screen's name, ID, toolbar image and title views to the activity's fields,
 * and sends toolbar-image clicks to its no-argument onViewClicked method. The constructor fails if
 * any id is missing or has the wrong view type. unbind() clears the fields and the listener, and
 * may run only once.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class ShenFenActivity_ViewBinding implements Unbinder {
    private ShenFenActivity target;

    /**
     * Kept only so unbind() can remove the toolbar image's click listener.
     */
    private View viewToolbarImg;

    @UiThread
    public ShenFenActivity_ViewBinding(ShenFenActivity target) {
        // Looks up views under the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShenFenActivity_ViewBinding(final ShenFenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks that it is a TextView; the string
        // only names the field in the failure message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_shenfen_name, "field 'tv_name'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.activity_shenfen_idcard, "field 'tv_idcard'", TextView.class);
        // This view is both stored as a field and given a click handler, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
        target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
        viewToolbarImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenFenActivity target = this.target;
        // Clearing target first makes any later unbind() throw instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_idcard = null;
        target.toolbar_img = null;
        target.toolbar_title = null;

        // The listener is removed before the reference is dropped, because it holds the activity.
        viewToolbarImg.setOnClickListener(null);
        viewToolbarImg = null;
    }
}
