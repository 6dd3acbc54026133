// Stand-in for lcw ImagePicker (not served here): only the members this app calls.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Collects the picker settings and starts ImagePickerActivity for a result. The result Intent
 * carries the picked files' paths under EXTRA_SELECT_IMAGES.
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static ImagePicker instance;

    private String title;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    private int maxCount = 1;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The system picker offers no camera here, so this has no effect. */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** True: the pictures and videos picked are not mixed (the first one picked decides which). */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TITLE, title)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, showImage)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEO, showVideo)
                .putExtra(ImagePickerActivity.EXTRA_SINGLE_TYPE, singleType)
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
    }
}
