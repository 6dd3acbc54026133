package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Takes a photo with the camera through TakePhoto; the picture goes to a file in the activity's
 * cache folder and the result reaches the TakePhoto listener.
 */
public class PhotoUtils {

    private final Activity activity;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }

    public void takePhoto(TakePhoto takePhoto) {
        File file = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }
}
