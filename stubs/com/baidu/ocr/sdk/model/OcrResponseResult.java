// Stand-in for the Baidu OCR SDK (not available here): the raw JSON result type; the stand-in OCR never produces one.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
