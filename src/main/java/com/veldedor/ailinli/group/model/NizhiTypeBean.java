/*
 * Read-only id, name and image URL of one article category; no setters are defined.
 */
package com.veldedor.ailinli.group.model;

/**
 * An article category.
 */
public class NizhiTypeBean {
    private long id;
    private String name;
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
