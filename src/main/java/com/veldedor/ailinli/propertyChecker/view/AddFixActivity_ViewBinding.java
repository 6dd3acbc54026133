/*
 * Connects the new-repair activity's fields to the views of its layout and routes clicks on the
 * toolbar image to onViewClicked, then undoes both on unbind.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class AddFixActivity_ViewBinding implements Unbinder {
    private AddFixActivity target;

    private View toolbarAllImgView;

    @UiThread
    public AddFixActivity_ViewBinding(AddFixActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFixActivity_ViewBinding(final AddFixActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar image is fetched and cast in two steps because the same view also receives
        // the click listener; a missing id or a wrong class throws here.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        // Kept so unbind can detach the listener later.
        toolbarAllImgView = view;
        // The click is forwarded with the clicked view, and onViewClicked switches on that view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.comy = Utils.findRequiredViewAsType(source, R.id.comy, "field 'comy'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFixActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.comy = null;
        target.code = null;
        target.type = null;
        target.details = null;
        target.up = null;

        // Removing the listener drops the anonymous class that captures the activity; after that
        // the view reference is cleared too.
        toolbarAllImgView.setOnClickListener(null);
        toolbarAllImgView = null;
    }
}
