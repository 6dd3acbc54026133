package com.veldedor.ailinli.me.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Face capture screen started for a result. On success it saves the captured face picture to the
 * cache and returns RESULT_OK with the file path in the "img" extra; on a timeout it shows a
 * dialog and closes without a result.
 */
public class FaceDetectExpActivity extends FaceLivenessActivity {

    private FaceDialog alertDialog;

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        if (status == FaceStatusEnum.OK && mIsCompletion && !base64ImageMap.isEmpty()) {
            // Any one captured picture will do; the map holds Base64 JPEG data.
            String base64 = base64ImageMap.values().iterator().next();
            File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(base64, Base64.DEFAULT));
            } catch (IOException e) {
                showErrorDialog("人脸采集", "图片保存失败");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("img", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showErrorDialog("人脸采集", "采集超时");
        }
    }

    private void showErrorDialog(String title, String message) {
        if (alertDialog == null) {
            FaceDialog.FaceDialogBuilder dialogBuilder = new FaceDialog.FaceDialogBuilder(this);
            dialogBuilder.setTitle(title).setMessage(message)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            FaceDetectExpActivity.this.finish();
                        }
                    });
            alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(true);
        }
        alertDialog.show();
    }
}
