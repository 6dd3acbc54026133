// Stand-in for the Baidu OCR SDK (not available here): one recognised field, whose text is its toString().
package com.baidu.ocr.sdk.model;

public class Word {

    private String words;

    @Override
    public String toString() {
        return words;
    }
}
