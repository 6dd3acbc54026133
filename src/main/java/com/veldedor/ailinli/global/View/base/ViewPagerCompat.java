/*
 * Plain ViewPager subclass: both constructors only forward to ViewPager, so paging and swiping
 * work as in the base class.
 */
package com.veldedor.ailinli.global.View.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager used by the tabbed detail screen.
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
