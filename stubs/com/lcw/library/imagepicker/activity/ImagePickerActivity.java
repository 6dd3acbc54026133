// Stand-in for lcw ImagePicker (not served here): only the members this app calls.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens the system picker (ACTION_GET_CONTENT), copies each picked item into the cache folder
 * (at most the max count; with a single type, only those of the first item's kind) and returns
 * their paths under ImagePicker.EXTRA_SELECT_IMAGES.
 * Nothing picked gives RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_IMAGE = "showImage";
    public static final String EXTRA_SHOW_VIDEO = "showVideo";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_SINGLE_TYPE = "singleType";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean images = getIntent().getBooleanExtra(EXTRA_SHOW_IMAGE, true);
        boolean videos = getIntent().getBooleanExtra(EXTRA_SHOW_VIDEO, false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (images && videos) {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(videos ? "video/*" : "image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        // The system chooser here replaces the library's own grid of folders and thumbnails, so
        // the title goes to the chooser and no camera entry is offered.
        startActivityForResult(Intent.createChooser(pick, getIntent().getStringExtra(EXTRA_TITLE)), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        ArrayList<String> paths = new ArrayList<>();
        boolean singleType = getIntent().getBooleanExtra(EXTRA_SINGLE_TYPE, false);
        for (Uri uri : uris) {
            // The library stops the user from picking more than the max count, whereas here the
            // system picker may return more and any beyond the max count are dropped in order.
            if (paths.size() == maxCount) {
                break;
            }
            if (singleType && !kind(uri).equals(kind(uris.get(0)))) {
                continue; // a video among pictures, or a picture among videos
            }
            try {
                paths.add(copy(uri, paths.size()));
            } catch (IOException e) {
                // an unreadable item is left out
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // These are paths of copies in the app's cache folder, whereas the library returns the
            // picked files' own paths in shared storage, so changing these files leaves the
            // originals untouched.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        }
        finish();
    }

    /** "image" or "video" (the first part of the item's type), or "" where its type is unknown. */
    private String kind(Uri uri) {
        String type = getContentResolver().getType(uri);
        return type == null ? "" : type.split("/")[0];
    }

    private String copy(Uri uri, int index) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + "_" + index + (extension == null ? "" : "." + extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
