// Stand-in for TakePhoto (not served here): only the members this app calls.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the system camera. The picture is read from the output Uri (copied into
 * the cache folder when the Uri is not a file), compressed when compression is on (JPEG, longest
 * side at most maxPixel, quality lowered until the file is at most maxSize), and reported to the
 * TakeResultListener.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_PICTURE_FROM_CAPTURE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // The Uri is kept and passed to the camera as given. On newer Android versions, TakePhoto
        // first turns a file Uri into a FileProvider Uri.
        this.outPutUri = outPutUri;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(capture, RC_PICK_PICTURE_FROM_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_PICTURE_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TImage image = null;
        try {
            image = new TImage("file".equals(outPutUri.getScheme()) ? outPutUri.getPath() : copy(outPutUri));
            if (compressConfig != null) {
                // Compression runs on the calling thread before takeSuccess is called. TakePhoto
                // compresses on a worker thread.
                image.setCompressPath(compress(image.getOriginalPath()));
            }
            listener.takeSuccess(TResult.of(image));
        } catch (IOException e) {
            listener.takeFail(TResult.of(image), e.getMessage());
        }
    }

    private File cacheFile(String prefix, String extension) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        return new File(dir, prefix + System.currentTimeMillis() + extension);
    }

    private String copy(Uri uri) throws IOException {
        File file = cacheFile("capture_", ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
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

    private String compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (compressConfig.getMaxPixel() > 0
                && Math.max(options.outWidth, options.outHeight) / sample > compressConfig.getMaxPixel()) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 5;
        } while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 5);
        File file = cacheFile("compress_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getAbsolutePath();
    }
}
