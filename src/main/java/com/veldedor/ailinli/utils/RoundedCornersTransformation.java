/*
 * Glide transformation that redraws a bitmap with corners rounded by a radius given in dp.
 * transform ignores the requested output size and draws at the source size through
 * roundedFromSquare. equals, hashCode and updateDiskCacheKey all depend on ID and radius, so
 * transformations with the same radius are treated alike by Glide's caches.
 */
package com.veldedor.ailinli.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * This ID feeds both hashCode and the disk cache key.
     */
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int radius){
        super();
        // Converts dp to px with the system display density; for example, 4 dp at density 2.0
        // gives 8 px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundedFromSquare(pool,toTransform);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Two instances are equal when their pixel radii match exactly.
            return (radius == other.radius );
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(
                ID.hashCode(),
                Util.hashCode(radius)
        );
    }
    /**圖片圓角化
     *
     */
    private Bitmap roundedFromSquare(BitmapPool pool, Bitmap bitmap){

        if (bitmap == null) {
            return null;
        }
        // Reuses a pooled bitmap of the source size when one is available, otherwise allocates
        // one. ARGB_8888 keeps the cut corners transparent.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //创建画板
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader fills the rounded rectangle with the source pixels, and the area
        // outside it stays transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        //绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is truncated to an int for the disk key; for example, 10.5 px is written as
        // 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int)radius).array());
    }
}
