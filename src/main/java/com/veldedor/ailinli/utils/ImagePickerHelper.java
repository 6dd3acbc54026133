/*
 * Opens the ImagePicker library's shared picker from an Activity or a Fragment. It is configured
 * with a title, video and camera options, the single-type flag and a maximum count, and
 * GlideLoader loads the thumbnails. Both overloads start it with request code 110, so the caller's
 * onActivityResult receives the selection under that code.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImagePickerHelper {

    public static void openPicker(Activity activity, int selectLimit, String limitText, boolean showVideo, boolean showCamera, boolean outputType) {
		// limitText becomes the picker title, and outputType is passed as the single-type flag.
		com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle(limitText)
                .showVideo(showVideo)
                .showCamera(showCamera)
                .setSingleType(outputType)
                .setMaxCount(selectLimit)// 设置最大选择数
                .setImageLoader(new GlideLoader(activity))
				.start(activity, 110);
    }
    /**
     * getContext returns null while the fragment is detached, so call this only when the fragment
     * is attached.
     */
    public static void openPicker(Fragment fragment, int selectLimit, String
            limitText, boolean showVideo, boolean showCamera, boolean outputType) {
        com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle(limitText)
                .showVideo(showVideo)
                .showCamera(showCamera)
                .setSingleType(outputType)
                .setMaxCount(selectLimit)// 设置最大选择数
                .setImageLoader(new GlideLoader(fragment.getContext()))
                .start(fragment, 110);
    }
}
