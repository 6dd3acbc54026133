package com.veldedor.ailinli.problem.model;

/**
 * A common question of the feedback page.
 */
public class ProbleModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
