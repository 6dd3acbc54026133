package com.veldedor.ailinli.survey.model;

/**
 * One questionnaire in the survey list: cover picture, title and the page that holds it.
 */
public class SurvModel {
    private String imgUrl;
    private String title;
    private String link;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
