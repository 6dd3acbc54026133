/*
 * Wires PaymentActivity to its layout through ButterKnife. The constructor looks up each required
 * view in the given source and casts it into the activity's field. For the four clickable views it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * by nulling the activity's fields and the stored click views' listeners, and it may run only
 * once.
 */
package com.veldedor.ailinli.payment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private PaymentActivity target;

    /**
     * The click-bound views are kept so unbind can remove their listeners.
     */
    private View view2131297503;
    private View view2131297509;
    private View view2131296404;
    private View view2131297015;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // Without an explicit source, views are searched from the window's decor view, which
        // contains the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        view2131297503 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // which keeps fast double taps from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mMemberChoiceRecycle = Utils.findRequiredViewAsType(source, R.id.member_choice_recycle, "field 'mMemberChoiceRecycle'", RecyclerView.class);
        target.mMemberChoiceSmart = Utils.findRequiredViewAsType(source, R.id.member_choice_smart, "field 'mMemberChoiceSmart'", SmartRefreshLayout.class);
        target.mToolbarAllLeftTv = Utils.findRequiredViewAsType(source, R.id.toolbar_all_left_tv, "field 'mToolbarAllLeftTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'mToolbarAllTv' and method 'onViewClicked'");
        target.mToolbarAllTv = Utils.castView(view, R.id.toolbar_all_tv, "field 'mToolbarAllTv'", TextView.class);
        view2131297509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarAllRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_all_right_img, "field 'mToolbarAllRightImg'", ImageView.class);
        target.mMemberChoiceList = Utils.findRequiredViewAsType(source, R.id.member_choice_list, "field 'mMemberChoiceList'", TextView.class);
        view = Utils.findRequiredView(source, R.id.member_choice_ok, "field 'mMemberChoiceOk' and method 'onViewClicked'");
        target.mMemberChoiceOk = Utils.castView(view, R.id.member_choice_ok, "field 'mMemberChoiceOk'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.oklinear = Utils.findRequiredViewAsType(source, R.id.oklinear, "field 'oklinear'", LinearLayout.class);
        target.mRepairListEmpty = Utils.findRequiredViewAsType(source, R.id.repair_list_empty, "field 'mRepairListEmpty'", LinearLayout.class);

        // The view with id all has only a click binding and no field, so it is looked up by id
        // alone.
        view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mMemberChoiceRecycle = null;
        target.mMemberChoiceSmart = null;
        target.mToolbarAllLeftTv = null;
        target.mToolbarAllTv = null;
        target.mToolbarAllRightImg = null;
        target.mMemberChoiceList = null;
        target.mMemberChoiceOk = null;
        target.oklinear = null;
        target.mRepairListEmpty = null;

        // The listeners are removed so these views no longer reach back to the activity through
        // them.
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131297509.setOnClickListener(null);
        view2131297509 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
    }
}
