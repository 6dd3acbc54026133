/*
 * Connects MeSetActivity's view fields to the views of its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type, keeping the clickable ones so their listeners can be removed later. unbind clears every
 * field and listener, and may be called only once.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldedor.ailinli.R;

public class MeSetActivity_ViewBinding implements Unbinder {
    private MeSetActivity target;

    /**
     * The four clickable views are kept here only so unbind can remove their listeners.
     */
    private View view2131297010;
    private View view2131296364;
    private View view2131297014;
    private View view2131296361;

    public MeSetActivity_ViewBinding(MeSetActivity target) {
        // Uses the activity's whole window as the place to search for views.
        this(target, target.getWindow().getDecorView());
    }

    public MeSetActivity_ViewBinding(final MeSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing view stops binding with an error naming the field and method in this text.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
        target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
        view2131297010 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views that take no clicks are only looked up and cast.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_tv' and method 'onViewClicked'");
        target.toolbar_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_tv'", TextView.class);
        view2131297014 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.img_herd = Utils.findRequiredViewAsType(source, R.id.activity_meset_herd, "field 'img_herd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_meset_herd_lin, "field 'lin_herd' and method 'onViewClicked'");
        target.lin_herd = Utils.castView(view, R.id.activity_meset_herd_lin, "field 'lin_herd'", LinearLayout.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_zhiwei = Utils.findRequiredViewAsType(source, R.id.activity_meset_zhiye_et, "field 'et_zhiwei'", EditText.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.activity_meset_city_tv, "field 'tv_city'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_meset_city_lin, "field 'lin_city' and method 'onViewClicked'");
        target.lin_city = Utils.castView(view, R.id.activity_meset_city_lin, "field 'lin_city'", LinearLayout.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MeSetActivity target = this.target;
        // A second unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_img = null;
        target.toolbar_title = null;
        target.toolbar_tv = null;
        target.img_herd = null;
        target.lin_herd = null;
        target.et_zhiwei = null;
        target.tv_city = null;
        target.lin_city = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297014.setOnClickListener(null);
        view2131297014 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
    }
}
