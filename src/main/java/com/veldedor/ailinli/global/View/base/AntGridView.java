/*
 * Grid view that ignores the height limit from its parent and measures tall enough to show every
 * row; the constructors only pass their arguments through.
 */
package com.veldedor.ailinli.global.View.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class AntGridView extends GridView {

    public AntGridView(Context context) {
        super(context);
    }

    /**
     *  xml 中引用
     */
    public AntGridView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }


    public AntGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大可用高度测量，展开全部行
         int expandSpec = View.MeasureSpec.makeMeasureSpec(   Integer.MAX_VALUE >> 2 , View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is used as the size because a MeasureSpec keeps the mode in its
        // top two bits and the size in the low 30. With AT_MOST this large, the grid takes the
        // full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
