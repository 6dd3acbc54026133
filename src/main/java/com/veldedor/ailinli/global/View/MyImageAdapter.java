/*
 * Shows a list of image URLs as swipeable pages, one zoomable PhotoView per page, loaded through
 * Glide. ViewPager calls instantiateItem to build and attach a page, uses the returned PhotoView
 * as that page's key, and calls destroyItem to detach it. A tap on any page goes to the listener
 * given to setOnViewClickListener.
 */
package com.veldedor.ailinli.global.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class MyImageAdapter  extends PagerAdapter {
    private AppCompatActivity activity;
    private List<String> imageUrls;
    private ClickListener mClickListener;
    public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }
    /**
     * onClick calls this listener with no null check, so it must be set before the user can tap a
     * page.
     */
    public void setOnViewClickListener(ClickListener listener){
        mClickListener=listener;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imgUrl = imageUrls.get(position);
        //使用photoView回显图片，以支持手势双缩放图片
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity).load(imgUrl).into(photoView); //使用glide(glide支持加载gif动态图)
        // 将图片装载到父容器view中
        container.addView(photoView);
        //photoView点击事件的监听
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.OnClickListener(v);
            }
        });
        // 返回该view对象，作为key
        return photoView;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 将该view对象从viewpager容器中移除
        container.removeView((View)object);
    }

    //该方法一直返回POSITION_NONE时，每次都会重新创建Item视图，相当于加载了每一张独立无关的图片
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // 判断view对象和key是否为同一对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the PhotoView itself as the key.
        return view == object;
    }

    public interface ClickListener {
        public void OnClickListener(View view);
    }

}
