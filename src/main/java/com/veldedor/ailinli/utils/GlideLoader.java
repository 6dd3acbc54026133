/*
 * Lets the image picker library draw its images with Glide, always through the Context given at
 * construction.
 */
package com.veldedor.ailinli.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Loads the image picker's thumbnails and previews through Glide (loadImage, loadPreImage), and
 * clears Glide's memory cache.
 */
public class GlideLoader implements ImageLoader {

    /**
     * transient keeps the Context out of Java serialization of this loader, so after
     * deserialization it would be null.
     */
    private transient Context context;

    public GlideLoader(Context context) {
        this.context = context;
    }

    public void loadImage(ImageView imageView, String imagePath) {
        // Thumbnails are center-cropped, and only the transformed result is kept on disk
        // (RESOURCE), so a revisited grid reuses the cropped image.
        Glide.with(context)
                .load(imagePath)
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * Previews load with Glide's defaults and no crop.
     */
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(context)
                .load(imagePath)
                .into(imageView);
    }

    public void clearMemoryCache() {
        Glide.get(context).clearMemory();
    }
}
