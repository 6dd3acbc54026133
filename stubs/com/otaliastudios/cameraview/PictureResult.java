// Stand-in for CameraView 2.7.x (not served here): only the members this app calls.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A picture the camera took (JPEG). */
public class PictureResult {

    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    /** Writes the picture to the file; the callback gets the file, or null when it could not be written. */
    public void toFile(@NonNull File file, @NonNull FileCallback callback) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file = null;
        }
        callback.onFileReady(file);
    }
}
