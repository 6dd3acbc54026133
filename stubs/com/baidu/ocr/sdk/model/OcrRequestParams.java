// Stand-in for the Baidu OCR SDK (not available here): general request parameters; kept nowhere, as nothing is recognised.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {

    public void setImageFile(File imageFile) {
    }
}
