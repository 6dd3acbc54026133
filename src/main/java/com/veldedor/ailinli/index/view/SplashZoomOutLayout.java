/*
 * A rounded floating container the user can drag inside its parent, which snaps to the left or
 * right edge on release. onAttachedToWindow posts the computation of the drag limits maxX and maxY
 * until after layout. onInterceptTouchEvent records the grab offset on down, moves the view within
 * the margins on move, and snaps it on up. The release is intercepted only when the gesture moved
 * beyond the touch slop, so plain taps still reach the children.
 */
package com.veldedor.ailinli.index.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SplashZoomOutLayout extends FrameLayout {
	/**
	 * Difference between the view position and the raw finger position at touch down, which keeps
	 * the grab point under the finger.
	 */
	private float touchOffsetX;
	private float touchOffsetY;

	/**
	 * Absolute movement summed over one gesture, reset on each down and compared against touchSlop
	 * on up.
	 */
	private float totalDx;
	private float totalDy;
	private final int touchSlop;
	/**
	 * Zero until the posted runnable in onAttachedToWindow has run.
	 */
	private int maxX;
	private int maxY;
	private int margin;

	public SplashZoomOutLayout(Context context,int margin) {
		super(context);
		GradientDrawable drawable = new GradientDrawable();
		// A 10 px radius. clipToOutline on API 21 and up also clips the children to the rounded
		// shape.
		drawable.setCornerRadius(10.0F);
		this.setBackgroundDrawable(drawable);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.setClipToOutline(true);
		}
		this.margin = margin;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Posting defers the read until after layout, when the sizes of the parent and of this
		// view are known.
		this.post(new Runnable() {
			@Override
			public void run() {
				View parent = (View) getParent();
				if (parent == null)
					return;
				int width = parent.getWidth();
				int height = parent.getHeight();
				// Example: parent 1080x1920, this view 300x500, margin 20 gives maxX 760 and maxY
				// 1400.
				maxY = height - SplashZoomOutLayout.this.getHeight() - SplashZoomOutLayout.this.margin;
				maxX = width - SplashZoomOutLayout.this.getWidth() - SplashZoomOutLayout.this.margin;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				touchOffsetX = getX() - event.getRawX();
				touchOffsetY = getY() - event.getRawY();
				totalDx = 0;
				totalDy = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				float nextX = event.getRawX() + touchOffsetX;
				float nextY = event.getRawY() + touchOffsetY;
				// Measured before clamping, so dragging against an edge still counts as movement.
				totalDx += Math.abs(nextX - getX());
				totalDy += Math.abs(nextY - getY());

				if (nextX < margin) {
					// 左边界限制
					nextX = margin;
				} else if (nextX > maxX) {
					// 右边界限制
					nextX = maxX;
				}

				if (nextY < margin) {
					// 顶部范围控制
					nextY = margin;
				} else if (nextY > maxY) {
					// 底部范围控制
					nextY = maxY;
				}
				// Duration 0 makes the view jump straight to the clamped position.
				this.animate().x(nextX).y(nextY).setDuration(0).start();
				break;
			case MotionEvent.ACTION_UP:
				// 左右吸附
				float upX = event.getRawX() + touchOffsetX;
				float endX ;
				// Snaps right when upX is past half of maxX. Example: maxX 760 and upX 400 gives
				// 800 > 760, so the view goes to the right edge.
				if (upX * 2> maxX) {
					// 靠右吸附
					endX = maxX;
				} else {
					// 靠左吸附
					endX = margin;
				}
				this.animate().x(endX).setDuration(0).start();
				// Returning true takes the rest of the gesture from the children, so a drag does
				// not register as a click on them.
				if (totalDx > touchSlop || totalDy > touchSlop) {
					return true;
				}
		}
		return super.onInterceptTouchEvent(event);
	}
}
