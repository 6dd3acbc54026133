/*
 * Camera screen: ButterKnife binds the camera and flash button, the camera follows this activity's
 * lifecycle, and a taken picture is written to the cache directory. Once the file is ready the
 * path is returned as the result and the screen closes; if writing fails a toast is shown and the
 * screen stays open.
 */
package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;

/**
 * Photo capture screen for face pictures. The caller starts it for a result; on capture it ends
 * with RESULT_OK and the picture's file path in the "img" extra.
 */
public class CameraActivity extends BaseActivity {
    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.toggleCamera2)
    ImageView flash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        // Tying the camera to this activity lets it open and close with the activity's lifecycle.
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                savePicture(result);
            }
        });
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{};
    }

    /**
     * Saves the picture the camera handed back to the cache and hands back its path.
     */
    private void savePicture(PictureResult result) {
        // File name uses the current time in milliseconds, so successive captures get different
        // names.
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        result.toFile(file, new FileCallback() {
            @Override
            public void onFileReady(@Nullable File saved) {
                // A null file means writing failed; the user stays on the screen and can shoot
                // again.
                if (saved == null) {
                    ToastHelper.showMessage("拍照失败", CameraActivity.this);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("img", saved.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.toggleCamera2, R.id.capturePicture, R.id.toggleCamera, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toggleCamera2:
                // Flash on/off, shown by the button's selected state.
                flash.setSelected(!flash.isSelected());
                // Flash mode follows the new selected state: selected means ON, otherwise OFF.
                camera.setFlash(flash.isSelected() ? Flash.ON : Flash.OFF);
                break;
            case R.id.capturePicture:
                // The result arrives asynchronously through onPictureTaken, which calls
                // savePicture.
                camera.takePicture();
                break;
            case R.id.toggleCamera:
                camera.toggleFacing();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
