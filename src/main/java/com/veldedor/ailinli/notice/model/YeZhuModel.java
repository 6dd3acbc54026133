package com.veldedor.ailinli.notice.model;

/**
 * A member of the owners' committee and the post held.
 */
public class YeZhuModel {
    private String name;
    private String personnels;

    public String getName() {
        return name;
    }

    public String getPersonnels() {
        return personnels;
    }
}
