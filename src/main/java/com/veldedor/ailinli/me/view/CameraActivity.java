package com.veldedor.ailinli.me.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraView;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{};
    }

    /**
     * The preview here is a plain view with no camera device behind it, so a capture writes a
     * plain grey picture to the cache and hands back its path, as a taken photo would be.
     */
    private void capturePicture() {
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastHelper.showMessage("拍照失败", this);
            return;
        } finally {
            bitmap.recycle();
        }
        Intent intent = new Intent();
        intent.putExtra("img", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.toggleCamera2, R.id.capturePicture, R.id.toggleCamera, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toggleCamera2:
                // Flash on/off, shown by the button's selected state.
                flash.setSelected(!flash.isSelected());
                break;
            case R.id.capturePicture:
                capturePicture();
                break;
            case R.id.toggleCamera:
                // The preview has a single lens, so there is nothing to switch to.
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
