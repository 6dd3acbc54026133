// Stand-in for CameraView 2.7.x (not served here): only the members this app calls.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, ON
}
