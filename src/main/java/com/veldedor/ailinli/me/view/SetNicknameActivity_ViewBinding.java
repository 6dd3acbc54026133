/*
 * Connects the nickname screen's four views to the activity's fields and sends back-image clicks
 * to its onViewClicked method. The constructor looks up each view by id and fails if any is
 * missing or of the wrong type, and unbind() clears those fields and the one click listener.
 * unbind() may run once; a second call throws.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class SetNicknameActivity_ViewBinding implements Unbinder {
    private SetNicknameActivity target;

    /**
     * Kept only so unbind() can remove the back image's click listener.
     */
    private View viewBack;

    @UiThread
    public SetNicknameActivity_ViewBinding(SetNicknameActivity target) {
        // Uses the window's decor view as the root for all lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'tv_nickname'", TextView.class);
        // findRequiredView fails if the id is missing, and castView fails unless the view is an
        // ImageView; the strings only name the field and method in those failure messages.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.toolbar_all_img, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debounced listener passes the clicked view, and onViewClicked switches on
                // that view's id.
                target.onViewClicked(p0);
            }
        });
        // The submit view is bound as a field only; its clicks are handled by the activity's own
        // throttled subscription.
        target.commit = Utils.findRequiredViewAsType(source, R.id.toolbar_all_tv, "field 'commit'", TextView.class);
        target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nicknameEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNicknameActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_nickname = null;
        target.back = null;
        target.commit = null;
        target.nicknameEdit = null;

        // The listener is removed before its reference is dropped, because it holds the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
