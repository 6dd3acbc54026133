/*
 * Wires the camera screen's layout to CameraActivity: the camera view and the flash image become
 * fields, and four views send their clicks to the activity's onViewClicked. Each clicked view is
 * kept in a field so unbind can detach its listener later. The one-argument constructor searches
 * the window's decor view, so the activity must already have set its content view. Unbind runs
 * once; a second call throws.
 */
package com.veldedor.ailinli.me.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.veldedor.ailinli.R;

public class CameraActivity_ViewBinding implements Unbinder {
	private CameraActivity target;

	/**
	 * Each viewNNN field keeps a view that was given a click listener, and exists only so unbind
	 * can clear that listener.
	 */
	private View view2131297237;

	private View view2131296419;

	private View view2131297235;

	private View view2131297503;

	@UiThread
	public CameraActivity_ViewBinding(CameraActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CameraActivity_ViewBinding(final CameraActivity target, View source) {
		this.target = target;

		View view;
		target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
		// toggleCamera2 is both the flash field and a click target, so it is looked up once
		// untyped and then cast to ImageView.
		view = Utils.findRequiredView(source, R.id.toggleCamera2, "field 'flash' and method 'onViewClicked'");
		target.flash = Utils.castView(view, R.id.toggleCamera2, "field 'flash'", ImageView.class);
		view2131297237 = view;
		// The debouncing listener drops rapid repeat clicks, so the capture and toggle actions
		// fire once per tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.capturePicture, "method 'onViewClicked'");
		view2131296419 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.toggleCamera, "method 'onViewClicked'");
		view2131297235 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
		view2131297503 = view;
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
		CameraActivity target = this.target;
		// A null target marks bindings already cleared, so a double unbind fails loudly instead of
		// touching released fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.camera = null;
		target.flash = null;

		// Each listener captures target, so clearing it stops the retained views from holding the
		// activity after unbind.
		view2131297237.setOnClickListener(null);
		view2131297237 = null;
		view2131296419.setOnClickListener(null);
		view2131296419 = null;
		view2131297235.setOnClickListener(null);
		view2131297235 = null;
		view2131297503.setOnClickListener(null);
		view2131297503 = null;
	}
}
