/*
 * Reserves a gap after each item in getItemOffsets and paints it in onDraw, which runs before the
 * items themselves are drawn. Both methods skip the last adapter item and views with no adapter
 * position, so the offsets and the painted bands always match.
 */
package com.veldedor.ailinli.zdview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of size pixels after every item but the last, filled with color ("#AARRGGBB" or
 * "#RRGGBB"; a transparent color gives plain space). orientation 1 (vertical) puts the gap below
 * each item, 0 (horizontal) to its right.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final int orientation;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int size, int orientation, String color) {
        this.size = size;
        this.orientation = orientation;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // color fails at construction.
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION, as while adapter changes are pending, leaves the offsets at zero.
        int position = parent.getChildAdapterPosition(view);
        // With 4 items, positions 0 to 2 get a gap and position 3, the last, gets none.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        // Any orientation other than 1 is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Drawn from the child's bottom edge across its width, over the size pixels
                // reserved below it; the child's translation is not applied.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
