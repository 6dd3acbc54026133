// Stand-in for CameraView 2.7.x (not served here): only the members this app calls.
package com.otaliastudios.cameraview;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileCallback {
    void onFileReady(@Nullable File file);
}
