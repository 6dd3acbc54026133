// Stand-in for lcw ImagePicker (not served here): only the members this app calls.
package com.lcw.library.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

/** The manifest declares this provider with the authority getFileProviderName gives. */
public class ImagePickerProvider extends FileProvider {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".imagepicker.provider";
    }
}
