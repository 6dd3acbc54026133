/*
 * A StaggeredGridLayoutManager that works out its own measured size from its items. onMeasure
 * measures each adapter item through measureChild, which fills the shared itemSize array. It adds
 * each item's extent to whichever span is currently shortest, as staggered placement does. The
 * longest span becomes the size along the scroll direction, and the cross size is 0 unless the
 * spec is EXACTLY. columnHeights is rebuilt on every measure pass.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Holds [width, height] of the last measured item, margins included; it is reused between
     * calls, so a position measureChild skips leaves the previous item's values in place.
     */
    private int [] itemSize = new int [2];

    private int [] columnHeights;

    /**
     * Gets the item's view from the recycler and builds child specs from the given specs, the
     * padding and the item's LayoutParams. It measures the view, writes width and height plus
     * margins into measuredDimension, then returns the view. Any exception is printed and
     * swallowed, leaving the array unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension){
        try {
            if(position < getItemCount()) {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec,childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin+ p.topMargin;

                    //将View归还到Recycler
                    recycler.recycleView(view);
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }


    /**
     * Returns the first index holding the smallest value, so ties go to the lower span; for {30,
     * 10, 10} it returns 1. spans must have at least one element.
     */
    private int  findMinSpanIndex(int[] spans) {
        int minIndex = 0;
        int minSize = spans[0];
        for(int i = 0  ;i< spans.length; i ++){
            int size = spans[i];
            if(size < minSize){
                minSize = size;
                minIndex = i;
            }
        }
        return minIndex;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        //保存测量规格(MeasureSpec)的模式和值
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);


        int count = getItemCount();
        // One running total per span, all starting at 0.
        columnHeights = new int[getSpanCount()];
        int width = 0;
        int height = 0;

        // Example with 2 vertical spans and item heights 100, 50 and 80: item 0 goes to span 0
        // [100,0], item 1 to span 1 [100,50], item 2 to span 1 [100,130], so the height is 130.
        for(int i = 0; i < count; i++){
            //这个方法里面调用了measureChild，然后把尺寸存放到了itemSize数组中
            measureChild(recycler,i,View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),itemSize);

            //横向滚动
            if(getOrientation() == StaggeredGridLayoutManager.HORIZONTAL){
                //按照最短的那一列叠加，取最短一列的索引
                int minSpanIndex = findMinSpanIndex(columnHeights);
                //将item宽度累加到该列
                columnHeights[minSpanIndex] += itemSize[0];
            }else { //纵向滚动

                //按照最短的那一列叠加，取最短一列的索引
                int minSpanIndex = findMinSpanIndex(columnHeights);
                //将item高度累加到该列
                columnHeights[minSpanIndex] += itemSize[1];

            }
        }

        //最终我们要在所有的Item中选择一个最高的一个或者最宽的一个作为自身的宽高，所以需要一个遍历查找最大值的方法
        if(getOrientation() == StaggeredGridLayoutManager.VERTICAL){
            // In vertical mode only the height is computed; the width stays 0 unless the width
            // spec is EXACTLY.
            width = 0;
            height = findMaxValue(columnHeights);
        } else {
            width = findMaxValue(columnHeights);
            height = 0;
        }

        //根据模式决定是否使用我们的测量结果
        if(widthMode != View.MeasureSpec.AT_MOST &&widthMode == View.MeasureSpec.EXACTLY){
            width = widthSize;
        }
        if(heightMode != View.MeasureSpec.AT_MOST &&heightMode == View.MeasureSpec.EXACTLY){
            height = heightSize;
        }
        // Must be called before onMeasure returns, as for any layout manager that overrides
        // measuring.
        setMeasuredDimension(width,height);
    }

    /**
     * Starts from the first element, so the array must be non-empty, meaning a span count of at
     * least 1.
     */
    private int findMaxValue(int [] columnHeights){
        int maxValue  = columnHeights[0];
        for (int columnHeight : columnHeights) {
            if (maxValue < columnHeight){
                maxValue = columnHeight;
            }
        }
        return maxValue;
    }
}
