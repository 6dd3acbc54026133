package com.veldedor.ailinli.group_buy.view;

/**
 * Holds a content string and a separator that defaults to "#"; no splitting is done here.
 */
public class SeparatedText {

    private String separator = "#";
    private String content;

    public String getSeparator() {
        return separator;
    }

    public String getContent() {
        return content;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
