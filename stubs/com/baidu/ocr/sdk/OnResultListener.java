// Stand-in for the Baidu OCR SDK (not available here): the recognition callback; the stand-in OCR only calls onError.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
