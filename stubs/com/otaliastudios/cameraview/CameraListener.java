// Stand-in for CameraView 2.7.x (not served here): only the members this app calls.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public abstract class CameraListener {

    public void onPictureTaken(@NonNull PictureResult result) {
    }
}
