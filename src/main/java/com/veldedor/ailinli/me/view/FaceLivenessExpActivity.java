/*
 * Extends the SDK's liveness screen and turns its completion status into an activity result. When
 * the status is OK and the inherited completion flag is set, the screen returns RESULT_OK with an
 * empty intent and closes. When any of the three timeout statuses is reported, it shows a single
 * reused error dialog, and that dialog's confirm button closes the screen. Every other status is
 * handled only by the superclass.
 */
package com.veldedor.ailinli.me.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    private FaceDialog alertDialog;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // The superclass runs first, so its own handling of the status happens before the result
        // is set.
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Both must hold: an OK status while the inherited mIsCompletion flag is still false
        // returns nothing.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            setResult(RESULT_OK,new Intent());
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showErrorDialog("活体检测", "采集超时");
        }
    }

    private void showErrorDialog(String title, String message) {
        // The dialog is built only once, so the title and message of the first call stay in place
        // on later calls.
        if (alertDialog == null) {
            FaceDialog.FaceDialogBuilder dialogBuilder = new FaceDialog.FaceDialogBuilder(this);
            dialogBuilder.setTitle(title).setMessage(message)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            FaceLivenessExpActivity.this.finish();
                        }
                    });
            alertDialog = dialogBuilder.create();
            alertDialog.setCancelable(true);
        }
        // Dismissing first means a repeated timeout shows the one existing dialog again instead of
        // building a new one.
        alertDialog.dismiss();
        alertDialog.show();
    }
}
