// Stand-in for the Baidu OCR SDK (not available here): a recognition error with its message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
