/*
 * Lets a WebView-hosting activity answer a file request with a camera photo, a gallery image or a
 * video. showChooserDialog is the entry point. Its items lead to takePhoto, pickImage or
 * startVideoCapture, going through a permission request first where the camera is needed. Each of
 * these launches another activity with one of the REQUEST_ codes. takePhoto records the photo's
 * target in photoPath and imageUri, which the getters expose afterwards together with the upload
 * callbacks stored through the setters.
 */
package com.veldedor.ailinli.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;

public class FileChooser {

    /**
     * Request codes given to startActivityForResult so the returned results can be told apart:
     * camera photo, picked image and recorded video.
     */
    public static final int REQUEST_CAMERA_IMAGE = 10000;
    public static final int REQUEST_PICK_IMAGE = 20000;
    public static final int REQUEST_VIDEO = 120;
    /**
     * Set just before an item dismisses the dialog, so the dismiss listener can tell a choice from
     * a cancel; the listener clears it again for the next dialog.
     */
    private boolean chooserActionPicked = false;

    private Activity activity;
    private String photoPath;
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;
    private Uri imageUri;

    public FileChooser(Activity activity){
        this.activity = activity;
    }

    public static String getExternalStorageRoot(){
        return Environment.getExternalStorageDirectory().toString() + "/";
    }

    /**
     * Makes sure the Photo directory under external storage exists, then names a file in it after
     * the current time in milliseconds with a .jpg suffix and stores its absolute path in
     * photoPath. The image file itself is not created here.
     */
    private File createImageFile() throws IOException {
        File file = new File(getExternalStorageRoot() + "Photo");
        if (!file.exists()){
            file.mkdirs();
        }
        File image = new File(getExternalStorageRoot() + "Photo/", System.currentTimeMillis() + ".jpg");
        photoPath = image.getAbsolutePath();
        return image;
    }

    private void startVideoCapture(){
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 is the high-quality setting of EXTRA_VIDEO_QUALITY, and recording is limited
        // to 30 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    private void requestCameraThenTakePhoto(){
        // The cast requires the activity given to the constructor to be a FragmentActivity; the
        // photo is taken only once the callback reports the permission granted.
        CommonUtils.requestPermissions((FragmentActivity) activity, new CommonUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                takePhoto();
            }
        }, Manifest.permission.CAMERA);
    }

    private void requestCameraAudioThenRecord(){
        CommonUtils.requestPermissions((FragmentActivity) activity, new CommonUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                startVideoCapture();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    public void takePhoto(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有一个活动相机来处理这个意图
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Cleared first so a URI from an earlier photo is not reused if building the new one
            // fails.
            imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                try {
                    contentValues.put(MediaStore.Images.Media.DATA, createImageFile().getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                try {
                    imageUri = Uri.fromFile(createImageFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            takePictureIntent.putExtra("crop", true);   // 设置为允许修剪
            takePictureIntent.putExtra("scale", true);
            takePictureIntent.putExtra("aspectX", 1);
            takePictureIntent.putExtra("aspectY", 1);
            takePictureIntent.putExtra("outputX", 300);
            takePictureIntent.putExtra("outputY", 300);
            takePictureIntent.putExtra("return-data", false);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            // Nothing is launched when no app can handle the capture intent, and the stored
            // callbacks are then left untouched.
            activity.startActivityForResult(takePictureIntent, REQUEST_CAMERA_IMAGE);
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public ValueCallback<Uri> getUploadCallback() {
        return uploadCallback;
    }

    public ValueCallback<Uri[]> getUploadCallbackArray() {
        return uploadCallbackArray;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void pickImage() {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_PICK);

        Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.setType("image/*");
        // The chooser offers ACTION_GET_CONTENT targets, with the ACTION_PICK gallery intent added
        // as an extra entry; both are limited to images.
        Intent chooserIntent = Intent.createChooser(fileIntent, null);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{galleryIntent});
        activity.startActivityForResult(chooserIntent, REQUEST_PICK_IMAGE);
    }

    public void setUploadCallback(ValueCallback<Uri> uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setUploadCallbackArray(ValueCallback<Uri[]> uploadCallbackArray) {
        this.uploadCallbackArray = uploadCallbackArray;
    }

    public void showChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Item 1, the gallery, starts out checked. Each item sets the flag and dismisses before
        // starting its action, so the dismiss listener already sees the flag set.
        builder.setSingleChoiceItems(new String[]{"使用相机", "打开相册", "录像"}, 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        chooserActionPicked = true;
                        dialog.dismiss();
                        requestCameraThenTakePhoto();
                        break;

                    case 1:
                        chooserActionPicked = true;
                        dialog.dismiss();
                        pickImage();
                        break;
                    case 2:
                        chooserActionPicked = true;
                        dialog.dismiss();
                        requestCameraAudioThenRecord();
                        break;
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal with no item chosen, such as a back press, answers both stored
                // callbacks with null.
                if (!chooserActionPicked) {
                    if (uploadCallbackArray != null) uploadCallbackArray.onReceiveValue(null);
                    if (uploadCallback != null) uploadCallback.onReceiveValue(null);
                }
                chooserActionPicked = false;
            }
        });
        builder.show();
    }
}
