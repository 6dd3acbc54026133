/*
 * Supplies a ViewPager with one zoomable PhotoView per URL in the list, with each image loaded by
 * Glide against the activity. Each page is built in instantiateItem and removed in destroyItem,
 * and the view itself serves as the page key. getItemPosition returns POSITION_NONE, so calling
 * notifyDataSetChanged rebuilds every page. Taps on a page are passed to the listener given
 * through setOnPhotoClickListener.
 */
package com.veldedor.ailinli.global.View;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private AppCompatActivity activity;
    private List<String> imageUrls;

    public interface OnPhotoClickListener {
        void onPhotoClick(View view);
    }

    private OnPhotoClickListener photoClickListener;

    public ImagePagerAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.photoClickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager then never asks for an item.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-create all pages on each
        // data change, which picks up a replaced or reordered URL list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the view itself, so identity is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager asks only for positions below getCount, so this index stays inside the list.
        String imageUrl = imageUrls.get(position);
        PhotoView view = new PhotoView(activity);
        Glide.with(activity).load(imageUrl).into(view);
        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoClickListener.onPhotoClick(v);
            }
        });

        return view;
    }
}
