package com.veldedor.ailinli.me.model;

/**
 * A company the user belongs to.
 */
public class MyCompanyModel {
    private String companyName;
    private String userName;

    public String getCompanyName() {
        return companyName;
    }

    public String getUserName() {
        return userName;
    }
}
