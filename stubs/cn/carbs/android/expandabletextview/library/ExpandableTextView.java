// Stand-in for carbs ExpandableTextView (not served here): only the members this app calls.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** Shows at most three lines while shrunk and all lines while expanded; a tap switches between them. */
public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    private static final int SHRINK_LINES = 3;

    private int expandState = STATE_SHRINK;
    private OnExpandListener onExpandListener;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyState(expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND);
                if (onExpandListener != null) {
                    if (expandState == STATE_EXPAND) {
                        onExpandListener.onExpand(ExpandableTextView.this);
                    } else {
                        onExpandListener.onShrink(ExpandableTextView.this);
                    }
                }
            }
        });
        applyState(STATE_SHRINK);
    }

    public void setExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public int getExpandState() {
        return expandState;
    }

    /** For a recycled row: sets the text and the state that row had. The width is not needed here. */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        setText(text);
        applyState(expandState);
    }

    private void applyState(int state) {
        expandState = state;
        setMaxLines(state == STATE_EXPAND ? Integer.MAX_VALUE : SHRINK_LINES);
    }
}
