/*
 * Wires CancellationAgreementActivity's toolbar image and title to their fields. A click on the
 * image is forwarded to the activity's onViewClicked. The image view is kept so unbind can remove
 * its listener and clear both fields. Unbind works once and throws when called again.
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

public class CancellationAgreementActivity_ViewBinding implements Unbinder {
	private CancellationAgreementActivity target;

	private View view2131297503;

	@UiThread
	public CancellationAgreementActivity_ViewBinding(CancellationAgreementActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CancellationAgreementActivity_ViewBinding(final CancellationAgreementActivity target,
			View source) {
		this.target = target;

		View view;
		// The back image is needed both as a field and as a click target, so it is found once and
		// then cast, with the message naming both uses if it is missing.
		view = Utils.findRequiredView(source, R.id.toolbar_all_img, "field 'toolbar_img' and method 'onViewClicked'");
		target.toolbar_img = Utils.castView(view, R.id.toolbar_all_img, "field 'toolbar_img'", ImageView.class);
		view2131297503 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The title is only a field, so it gets a typed lookup and no listener.
		target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_all_title, "field 'toolbar_title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CancellationAgreementActivity target = this.target;
		// A null target means unbind already ran, and the second call throws instead of repeating
		// the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar_img = null;
		target.toolbar_title = null;

		// Removing the listener drops its captured reference to the activity.
		view2131297503.setOnClickListener(null);
		view2131297503 = null;
	}
}
