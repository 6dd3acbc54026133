/*
 * Connects QuickAddFamilyActivity's annotated fields to views found under a root view and attaches
 * click listeners that all forward to onViewClicked. The constructor must run before the activity
 * touches any bound field. It keeps every clickable view in its own field so that unbind can later
 * detach the listeners and null the activity's view fields. A second unbind throws.
 */
package com.veldedor.ailinli.relation.view;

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

/**
 * One binding holds one activity; target stays set until unbind clears it.
 */
public class QuickAddFamilyActivity_ViewBinding implements Unbinder {

    private QuickAddFamilyActivity target;

    /**
     * Kept only so unbind can remove the click listeners. The three "2" views have no field in the
     * activity and are reachable only from here.
     */
    private View toolbarImgView;
    private View addFamilySexView;
    private View addFamilyRelationView;
    private View addFamilyFaceView;
    private View addFamilySex2View;
    private View addFamilyRelation2View;
    private View addFamilyFace2View;

    @UiThread
    public QuickAddFamilyActivity_ViewBinding(QuickAddFamilyActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickAddFamilyActivity_ViewBinding(final QuickAddFamilyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout. The description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'mToolbarAllImg' and method 'onViewClicked'");
        target.mToolbarAllImg = Utils.castView(view, R.id.toolbar_all_img, "field 'mToolbarAllImg'", ImageView.class);
        toolbarImgView = view;
        // Each clickable view gets a debouncing listener that passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast to the field's type.
        target.mToolbarAllTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'mToolbarAllTitle'", TextView.class);
        target.mAddFamilyName = Utils.findRequiredViewAsType(source, R.id.add_family_name, "field 'mAddFamilyName'", EditText.class);
        target.mAddFamilyPhone = Utils.findRequiredViewAsType(source, R.id.add_family_phone, "field 'mAddFamilyPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_family_sex, "field 'mAddFamilySex' and method 'onViewClicked'");
        target.mAddFamilySex = Utils.castView(view, R.id.add_family_sex, "field 'mAddFamilySex'", TextView.class);
        addFamilySexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_family_relation, "field 'mAddFamilyRelation' and method 'onViewClicked'");
        target.mAddFamilyRelation = Utils.castView(view, R.id.add_family_relation, "field 'mAddFamilyRelation'", TextView.class);
        addFamilyRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The OK button gets no listener here; its clicks are wired through RxView in the
        // activity.
        target.mAddFamilyOk = Utils.findRequiredViewAsType(source, R.id.add_family_ok, "field 'mAddFamilyOk'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_family_face, "field 'add_family_face' and method 'onViewClicked'");
        target.add_family_face = Utils.castView(view, R.id.add_family_face, "field 'add_family_face'", TextView.class);
        addFamilyFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vcode = Utils.findRequiredViewAsType(source, R.id.vcode, "field 'vcode'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
        target.code_linea = Utils.findRequiredViewAsType(source, R.id.code_linea, "field 'code_linea'", LinearLayout.class);
        target.phone_lin = Utils.findRequiredViewAsType(source, R.id.phone_lin, "field 'phone_lin'", LinearLayout.class);
        target.quick = Utils.findRequiredViewAsType(source, R.id.quick, "field 'quick'", TextView.class);
        // Bound for clicks only, so an alternate tap area shares the handling of add_family_sex.
        view = Utils.findRequiredView(source, R.id.add_family_sex2, "method 'onViewClicked'");
        addFamilySex2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_family_relation2, "method 'onViewClicked'");
        addFamilyRelation2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_family_face2, "method 'onViewClicked'");
        addFamilyFace2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuickAddFamilyActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding no longer refers to the activity and a repeat call is
        // detected.
        this.target = null;

        target.mToolbarAllImg = null;
        target.mToolbarAllTitle = null;
        target.mAddFamilyName = null;
        target.mAddFamilyPhone = null;
        target.mAddFamilySex = null;
        target.mAddFamilyRelation = null;
        target.mAddFamilyOk = null;
        target.add_family_face = null;
        target.vcode = null;
        target.code = null;
        target.code_linea = null;
        target.phone_lin = null;
        target.quick = null;

        // Removing listeners drops each view's reference to the anonymous listener that captures
        // target.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        addFamilySexView.setOnClickListener(null);
        addFamilySexView = null;
        addFamilyRelationView.setOnClickListener(null);
        addFamilyRelationView = null;
        addFamilyFaceView.setOnClickListener(null);
        addFamilyFaceView = null;
        addFamilySex2View.setOnClickListener(null);
        addFamilySex2View = null;
        addFamilyRelation2View.setOnClickListener(null);
        addFamilyRelation2View = null;
        addFamilyFace2View.setOnClickListener(null);
        addFamilyFace2View = null;
    }
}
