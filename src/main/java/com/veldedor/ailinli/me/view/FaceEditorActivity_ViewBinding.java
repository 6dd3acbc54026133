/*
 * Wires FaceEditorActivity's toolbar, head image and time views to its fields. Clicks on the
 * toolbar image, the toolbar text and the restart view all go to one onViewClicked method. The
 * three clicked views are kept so unbind can clear their listeners after nulling the five fields.
 * The one-argument constructor searches the window's decor view. A second unbind throws.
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

public class FaceEditorActivity_ViewBinding implements Unbinder {
	private FaceEditorActivity target;

	private View view2131297503;

	private View view2131297509;

	private View view2131297237;

	@UiThread
	public FaceEditorActivity_ViewBinding(FaceEditorActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FaceEditorActivity_ViewBinding(final FaceEditorActivity target, View source) {
		this.target = target;

		View view;
		// The back image is both a field and a click target, so it is found once, untyped, and
		// then cast.
		view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
		target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
		view2131297503 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Title, head and time are fields only, so they get typed lookups and no listeners.
		target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
		target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		// The toolbar text is the repair trigger; its click reaches onViewClicked, which then
		// opens the confirmation dialog.
		view = Utils.findRequiredView(source, R.id.toolbar_all_tv, "field 'toolbar_all_tv' and method 'onViewClicked'");
		target.toolbar_all_tv = Utils.castView(view, R.id.toolbar_all_tv, "field 'toolbar_all_tv'", TextView.class);
		view2131297509 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// restart has no field, only a click route, so the view is kept just for unbind.
		view = Utils.findRequiredView(source, R.id.restart, "method 'onViewClicked'");
		view2131297237 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FaceEditorActivity target = this.target;
		// A null target shows the bindings were already cleared, so the call fails instead of
		// nulling fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar_img = null;
		target.toolbar_title = null;
		target.head = null;
		target.time = null;
		target.toolbar_all_tv = null;

		// Every listener captures target, so each one is removed before its view reference is
		// dropped.
		view2131297503.setOnClickListener(null);
		view2131297503 = null;
		view2131297509.setOnClickListener(null);
		view2131297509 = null;
		view2131297237.setOnClickListener(null);
		view2131297237 = null;
	}
}
