// Stand-in for CameraView 2.7.x (not served here): only the members this app calls. The device
// behind it is a plain stand-in: a picture taken is the frame in CameraView.frame (a test may put a
// picture of its own there), or a plain grey one.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera is open while its lifecycle owner is resumed; takePicture hands the device's frame
 * (JPEG) to the listeners on the main thread, as the library does.
 */
public class CameraView extends FrameLayout {

    /** The device's next frame, as JPEG bytes; null gives a plain grey 480 x 640 frame. */
    public static byte[] frame;

    private final List<CameraListener> listeners = new ArrayList<>();
    private LifecycleOwner owner;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public Facing getFacing() {
        return facing;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** Does nothing while the camera is closed. */
    public void takePicture() {
        if (owner == null || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        final PictureResult result = new PictureResult(frame != null ? frame : plainFrame());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    listener.onPictureTaken(result);
                }
            }
        });
    }

    private static byte[] plainFrame() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
