/*
 * Returns the same fixed file, pic.jpg in the app's private files directory, on every call, so
 * callers share one path.
 */
package com.veldedor.ailinli.utils;

import android.content.Context;

import java.io.File;

public class PictureFiles {
    public static File getPictureFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
