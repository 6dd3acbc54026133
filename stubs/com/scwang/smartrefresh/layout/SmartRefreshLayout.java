// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Pulling the content down past the trigger distance refreshes, pulling
 * it up at its end loads more; autoRefresh() refreshes without a gesture. The state stays
 * Refreshing or Loading until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableOverScrollDrag = false;
    private boolean enableLoadMoreWhenContentNotFull = true;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * Gives only None, Refreshing or Loading and stays None during a drag, whereas the library's
     * RefreshState also has drag states such as PullDownToRefresh.
     */
    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh; the listener is called from the view's message queue, so one set after this call is used. */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    state = RefreshState.None;
                }
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed);
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed);
    }

    private RefreshLayout finish(final RefreshState from, int delayed) {
        Runnable reset = new Runnable() {
            @Override
            public void run() {
                if (state == from) {
                    state = RefreshState.None;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(reset, delayed);
        } else {
            reset.run();
        }
        return this;
    }

    /**
     * Load more starts here only when a pull past the trigger distance is released; by default the
     * library also starts it when the content is scrolled to its end.
     */
    private void loadMore() {
        if (loadMoreListener != null) {
            state = RefreshState.Loading;
            loadMoreListener.onLoadMore(this);
        }
    }

    /** The direction the content may be pulled in for a move of dy, or 0. */
    private int dragDirection(float dy) {
        if (state != RefreshState.None || getChildCount() == 0) {
            return 0;
        }
        View content = getChildAt(0);
        if (dy > touchSlop && !content.canScrollVertically(-1) && (enableRefresh || enableOverScrollDrag)) {
            return 1;
        }
        if (dy < -touchSlop && !content.canScrollVertically(1) && (enableLoadMore || enableOverScrollDrag)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = dragDirection(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = dragDirection(dy);
                }
                if (dragging != 0) {
                    // Only the content moves, by half the finger's travel; this stub adds no
                    // header or footer view, whereas the library shows one above or below the
                    // content as it is pulled.
                    getChildAt(0).setTranslationY(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    View content = getChildAt(0);
                    boolean pulledFar = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(content.getTranslationY()) >= triggerDistance;
                    content.setTranslationY(0);
                    if (pulledFar && dragging > 0 && enableRefresh) {
                        autoRefresh();
                    } else if (pulledFar && dragging < 0 && enableLoadMore
                            && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                        loadMore();
                    }
                    dragging = 0;
                }
                return true;
            default:
                return true;
        }
    }
}
