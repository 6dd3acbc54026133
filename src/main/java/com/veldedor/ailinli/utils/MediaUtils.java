/*
 * Static helpers that read action bar and status bar heights and screen metrics, render a View
 * into a Bitmap, and save Bitmaps as JPEG to shared storage. Each method stands alone, and
 * captureView's result can be passed to either save method. saveBitmapToPictures writes a file
 * directly under the external Pictures folder. saveBitmapToMediaStore inserts a MediaStore row and
 * writes through the returned uri.
 */
package com.veldedor.ailinli.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.veldedor.ailinli.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaUtils {

    /**
     * 获取actionbar的高度
     */
    public static int getActionBarHeight(Context context) {
        // Reads actionBarSize from the theme. A missing attribute yields the default 0, which
        // triggers the app's fallback dimension.
        int[] attrs = new int[]{ android.R.attr.actionBarSize};
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int h = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
        if (h > 0) {
            return h;
        }
        return context.getResources().getDimensionPixelSize(R.dimen.default_action_bar_height);
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension, so a positive id means it
        // can be read.
        int h = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (h > 0) {
            return context.getResources().getDimensionPixelSize(h);
        }
        return context.getResources().getDimensionPixelSize(R.dimen.default_status_bar_height);
    }

    /**
     * 获取屏幕信息
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 保存照片到图片目录
     * @return 是否压缩成功
     */
    public static boolean saveBitmapToPictures(Context context,Bitmap bmp) {
        boolean succeed = false;
        // Builds the path as the external storage root plus the Pictures directory name.
        String photoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES;
        File dirs = new File(photoPath);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        String mPhotoName = System.currentTimeMillis() + ".jpg";
        File file = new File(photoPath, mPhotoName);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            // The result reflects only whether compress succeeded at quality 100. An IOException
            // leaves it false.
            succeed = bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // The scan broadcast is sent after flush so the gallery indexes the finished file.
            Uri uri = Uri.fromFile(file);
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when writing failed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return succeed;
    }

    /**
     *View转成bitmap
     * @param view
     * @param width
     * @param height
     * @return
     */
    public static Bitmap captureView(View view , int width ,int height){
        // The drawing cache must be enabled for getDrawingCache to return the rendered content.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //测量使得view指定大小
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) , View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, width, height);
        // Copies the cached bitmap because destroyDrawingCache releases the original right after.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bmp;
    }

    /**
     * 保存bitmap到媒体库
     */
    public static void saveBitmapToMediaStore(Context context,Bitmap bmp) {
        // mkdir creates only this last folder, not missing parents.
        File dirs = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dirs.exists()) {
            dirs.mkdir();
        }
        // The leading slash lets dirs + mPhotoName form a full path, and the same string is used
        // as the display name.
        String mPhotoName = "/IMG_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, mPhotoName);
        // From Android 10, RELATIVE_PATH places the image under DCIM/Pictures. Earlier versions
        // take an absolute DATA path instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //android 10
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Pictures");
        }else{
            values.put(MediaStore.MediaColumns.DATA, dirs + mPhotoName);
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

        // insert returns the new row's uri, and openOutputStream on it receives the JPEG bytes.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // This second scan request names the file path used before Android 10.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ dirs + mPhotoName)));

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if(outputStream!=null)
                    outputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}
