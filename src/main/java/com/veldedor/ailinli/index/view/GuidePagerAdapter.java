/*
 * Hands prebuilt page views to a ViewPager. Each page's title, info text, image and index image
 * are filled from the GuideItem at the same index when the page is instantiated, so the pages and
 * guideItems lists are paired by position. Only the page at position 2 shows its "to" view and
 * takes the finish click listener.
 */
package com.veldedor.ailinli.index.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veldedor.ailinli.R;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	private ArrayList<View> pages;
	private List<GuideActivity.GuideItem> guideItems;
	private View.OnClickListener finishClickListener;

	/**
	 * This constructor leaves every field null, so getCount and instantiateItem depend on the
	 * three-argument constructor.
	 */
	public GuidePagerAdapter() {
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in pages after removal, so the same view object is reused if the page is
		// instantiated again.
		container.removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Position 2 is the third page. The "to" view is reset on the other pages too, because the
		// page views are fixed objects that keep their earlier state.
		if(position == 2){
			pages.get(position).findViewById(R.id.to).setVisibility(View.VISIBLE);
			if(finishClickListener != null) pages.get(position).setOnClickListener(finishClickListener);
		}else{
			pages.get(position).findViewById(R.id.to).setVisibility(View.GONE);
		}
		((TextView)pages.get(position).findViewById(R.id.title)).setText(guideItems.get(position).title);
		((TextView)pages.get(position).findViewById(R.id.info)).setText(guideItems.get(position).subtitle);
		((ImageView)pages.get(position).findViewById(R.id.img)).setImageResource(guideItems.get(position).iconRes);
		((ImageView)pages.get(position).findViewById(R.id.index)).setImageResource(guideItems.get(position).backgroundRes);
		container.addView(pages.get(position));
		// The returned key is the page view itself, which lets isViewFromObject compare by
		// identity.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		return view == o;
	}

	/**
	 * guideItems must have at least as many entries as pages, or instantiateItem throws
	 * IndexOutOfBoundsException.
	 */
	public GuidePagerAdapter(ArrayList<View> pages,List<GuideActivity.GuideItem> guideItems,View.OnClickListener finishClickListener) {
		this.pages = pages;
		this.guideItems = guideItems;
		this.finishClickListener = finishClickListener;
	}
}
