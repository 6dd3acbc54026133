// Stand-in for TakePhoto (not served here): only the members this app calls.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Takes a picture with the system camera into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Compresses every picture taken from now on; showCompressDialog is not used here. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** To be called from the activity's onActivityResult with every result. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
