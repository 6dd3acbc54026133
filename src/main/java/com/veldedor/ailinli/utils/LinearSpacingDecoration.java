/*
 * Adds spacing around items of a RecyclerView that uses LinearLayoutManager, with a different
 * pattern for vertical and horizontal lists. The spacing values are fixed at construction.
 */
package com.veldedor.ailinli.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

 public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    public LinearSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A grid or staggered manager that is not a LinearLayoutManager makes this cast throw
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if(layoutManager.getOrientation()==LinearLayoutManager.VERTICAL){
            //最后一项
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                // Example: with verticalSpacing 8 in a vertical list of three items, each top
                // gives 8 above every item and only the third item adds 8 below.
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            // Left equals right, so items are inset by horizontalSpacing on both sides.
            outRect.right = outRect.left;
        }else{
            if(parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                // In a horizontal list the trailing gap goes on the right of the last item, and
                // every item gets left, top and bottom gaps.
                outRect.right = horizontalSpacing;
            }

            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }
    }
}
