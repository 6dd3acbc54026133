package com.veldedor.ailinli.vehicle_manage.model;

/**
 * One label and value line of the parking bill detail page.
 */
public class BillDetailsModel {
    private String title;
    private String content;

    public BillDetailsModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
