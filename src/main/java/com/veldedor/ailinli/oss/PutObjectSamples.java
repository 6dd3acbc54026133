/*
 * Fixes the OSS client, bucket, object key and local file path at construction.
 * asyncPutObjectFromLocalFile then builds a PutObjectRequest from them and passes it to the
 * client's asyncPutObject with a callback. The callback logs the key and ETag on success, or
 * whichever exceptions are present on failure. The caller gets back neither a result nor a task
 * handle.
 */
package com.veldedor.ailinli.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to an OSS bucket under the given object key.
 */
public class PutObjectSamples {

    /**
     * The fields are final, so one instance always uploads the same file to the same key; each
     * call starts a new upload.
     */
    private final OSS oss;
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectSamples(OSS oss, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Starts the upload and returns at once; the outcome is only logged.
     */
    public void asyncPutObjectFromLocalFile() {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "uploaded " + request.getObjectKey() + " ETag " + result.getETag());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each is checked before logging: the client one
                // covers local or network errors, the service one an error reply from OSS.
                if (clientException != null) {
                    Log.e("PutObject", "upload failed", clientException);
                }
                if (serviceException != null) {
                    Log.e("PutObject", "upload failed: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
            }
        });
    }
}
