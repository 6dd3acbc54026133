/*
 * Binds AcountLoginActivity's annotated fields to the views with matching ids and forwards clicks
 * on info1, info2 and the back icon to onViewClicked. The constructors do all lookups at once.
 * unbind then nulls every field and removes the three listeners, and it may run only once per
 * binding.
 */
package com.veldedor.ailinli.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class AcountLoginActivity_ViewBinding implements Unbinder {
    private AcountLoginActivity target;

    private View info1View;
    private View info2View;
    private View backView;

    @UiThread
    public AcountLoginActivity_ViewBinding(AcountLoginActivity target) {
        // Searches from the window's decor view, so any id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcountLoginActivity_ViewBinding(final AcountLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without one of these ids fails at bind time rather than later with a null field.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.activity_login_phone, "field 'et_phone'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.activity_login_password, "field 'et_password'", EditText.class);
        target.lin_login = Utils.findRequiredViewAsType(source, R.id.activity_login_login, "field 'lin_login'", LinearLayout.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", TextView.class);
        // The description names both the field and the method, and it appears in the error if the
        // view is missing.
        View view = Utils.findRequiredView(source, R.id.info1, "field 'info1' and method 'onViewClicked'");
        target.info1 = Utils.castView(view, R.id.info1, "field 'info1'", TextView.class);
        // The clickable views are kept so their listeners can be removed in unbind().
        info1View = view;
        // The debouncing listener drops further taps until the main thread runs the re-enable it
        // posts after the first one, then forwards to onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.info2, "field 'info2' and method 'onViewClicked'");
        target.info2 = Utils.castView(view, R.id.info2, "field 'info2'", TextView.class);
        info2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.toolbar_all_img, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.comup = Utils.findRequiredViewAsType(source, R.id.comup, "field 'comup'", TextView.class);
        target.info4 = Utils.findRequiredViewAsType(source, R.id.info4, "field 'info4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcountLoginActivity target = this.target;
        // A second call throws, because the first sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any use of these fields after unbind finds null.
        target.et_phone = null;
        target.et_password = null;
        target.lin_login = null;
        target.title2 = null;
        target.info = null;
        target.num = null;
        target.get = null;
        target.info1 = null;
        target.info2 = null;
        target.back = null;
        target.comup = null;
        target.info4 = null;

        // Removing the listeners matters because each anonymous listener captures target, so the
        // views would otherwise keep the activity reachable.
        info1View.setOnClickListener(null);
        info1View = null;
        info2View.setOnClickListener(null);
        info2View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
