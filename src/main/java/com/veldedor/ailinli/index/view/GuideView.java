/*
 * Full-window guide overlay built through Builder, whose setters write straight into one
 * GuideView. show() attaches it to the activity's decor view and posts the hint placement until
 * after layout, because placement needs the target's measured position. onDraw fills the veil and
 * clears a circle at the target's centre, both computed from window positions. A tap runs the
 * callback and then, if exitOnClick is set, hide() detaches the view; a target view must be set
 * before show(), since placement reads its position.
 */
package com.veldedor.ailinli.index.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * First-run overlay over the whole window: a coloured veil with a clear circle around the target
 * view, and a hint view placed beside the target. It is added to the activity's decor view by
 * show() and removed by hide().
 */
public class GuideView extends RelativeLayout {

    /**
     * Only TOP is handled by placeViews; with a null direction the hint keeps margins 0 and sits
     * at the top-left corner.
     */
    public enum Direction {
        /** The hint sits above the target. */
        TOP
    }

    public enum MyShape {
        CIRCULAR
    }

    public interface OnClickCallback {
        void onGuideClicked();
    }

    /**
     * The constructor casts the context to Activity, so the Builder must be given an Activity.
     */
    private final Activity activity;
    private View targetView;
    private View hintView;
    private View buttonView;
    /**
     * Offsets are subtracted from the target's centre: with centre (300, 800) and offset (100,
     * 250) the hint starts at (200, 550).
     */
    private int offsetX;
    private int offsetY;
    private Direction direction;
    private MyShape shape;
    /**
     * Circle radius in pixels; the default 0 leaves no visible hole.
     */
    private int radius;
    private boolean exitOnClick;
    /**
     * Veil colour; the default 0 draws a fully transparent veil.
     */
    private int bgColor;
    private OnClickCallback onClickCallback;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused arrays for window positions, so each draw needs no new buffers.
     */
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private GuideView(Context context) {
        super(context);
        this.activity = (Activity) context;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The clear circle needs a software layer, and a ViewGroup runs onDraw only with
        // setWillNotDraw(false).
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before any hide, so it still sees the overlay attached.
                if (onClickCallback != null) {
                    onClickCallback.onGuideClicked();
                }
                if (exitOnClick) {
                    hide();
                }
            }
        });
    }

    /** Centre of the target relative to this view: {x, y}. */
    private int[] targetCenter() {
        targetView.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        // Target centre = target window position minus this view's window position plus half its
        // size; a 200x100 target at (40, 120) over an overlay at (0, 0) gives (140, 170).
        return new int[]{targetLocation[0] - ownLocation[0] + targetView.getWidth() / 2,
                targetLocation[1] - ownLocation[1] + targetView.getHeight() / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole veil is painted first; the CLEAR paint then erases the circle back to
        // transparency, which works only on the software layer set in the constructor.
        canvas.drawColor(bgColor);
        if (targetView != null && shape == MyShape.CIRCULAR) {
            int[] center = targetCenter();
            canvas.drawCircle(center[0], center[1], radius, clearPaint);
        }
    }

    /**
     * Places the hint: for Direction.TOP its top-left corner is offsetX left of and offsetY above
     * the target's centre. The button view, if any, goes right below the hint.
     */
    private void placeViews() {
        // Clearing children first keeps repeated show() calls from adding the hint and button
        // twice.
        removeAllViews();
        int[] center = targetCenter();
        if (hintView != null) {
            LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (direction == Direction.TOP) {
                // Margins are clamped at 0, so a target near the edge never pushes the hint off
                // screen: centre x 50 with offsetX 120 gives leftMargin 0.
                hintParams.leftMargin = Math.max(0, center[0] - offsetX);
                hintParams.topMargin = Math.max(0, center[1] - offsetY);
            }
            // A generated id is needed because the button's BELOW and ALIGN_LEFT rules refer to
            // the hint by id.
            hintView.setId(generateViewId());
            addView(hintView, hintParams);
        }
        if (buttonView != null) {
            LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hintView != null) {
                buttonParams.addRule(BELOW, hintView.getId());
                buttonParams.addRule(ALIGN_LEFT, hintView.getId());
            }
            addView(buttonView, buttonParams);
        }
    }

    public void show() {
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        // Adding only when unattached keeps repeated show() calls from attaching the overlay
        // twice.
        if (getParent() == null) {
            decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The target's position is known only after layout, so the hint is placed afterwards.
        post(new Runnable() {
            @Override
            public void run() {
                placeViews();
                invalidate();
            }
        });
    }

    /**
     * Does nothing when the overlay is not attached, so a tap-triggered hide after a manual hide
     * has no effect.
     */
    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        /**
         * Created in the Builder constructor; build() returns this same instance, so setter calls
         * made after build() still change it.
         */
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setHintView(View hintView) {
            guideView.hintView = hintView;
            return this;
        }

        public Builder setButtonView(View buttonView) {
            guideView.buttonView = buttonView;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            guideView.offsetX = offsetX;
            guideView.offsetY = offsetY;
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setExitOnClick(boolean exitOnClick) {
            guideView.exitOnClick = exitOnClick;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            guideView.bgColor = bgColor;
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback onClickCallback) {
            guideView.onClickCallback = onClickCallback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
