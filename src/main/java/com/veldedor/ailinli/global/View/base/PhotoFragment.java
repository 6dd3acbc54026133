/*
 * Base fragment that starts the camera so it writes a photo into the app's external pictures
 * folder, converts dp to pixels, and on destroy resets the shared toast. It then calls onDestroy
 * on every non-null presenter the subclass returns from getReleasables.
 */
package com.veldedor.ailinli.global.View.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.CustomToast;

import java.io.File;

public abstract class PhotoFragment extends RxFragment {
    public String photoName, photoPath;

    public void takePhoto() {
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp keeps file names distinct, and photoPath keeps the full path
        // so the file can be found after the camera returns.
        photoName = "IMG_" + System.currentTimeMillis() + ".jpg";
        photoPath = dir.getAbsolutePath() + "/" + photoName;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), ImagePickerProvider.getFileProviderName(getActivity()), new File(photoPath));
        } else {
            uri = Uri.fromFile(new File(photoPath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1111);
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 gives 16.5
        // + 0.5 = 17.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomToast.resetInstance();
        ActivityPresenter[] presenters = getReleasables();
        // A null array or null entries are skipped.
        if (presenters != null) {
            for (int i = 0; i < presenters.length; i++) {
                if (presenters[i] != null) {
                    presenters[i].onDestroy();
                }
            }
        }
    }

    public abstract ActivityPresenter[] getReleasables();
}
