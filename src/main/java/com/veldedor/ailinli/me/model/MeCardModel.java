/*
 * Business card holder: contact, company, job, email and address, all read-only text.
 */
package com.veldedor.ailinli.me.model;

/**
 * A business card.
 */
public class MeCardModel {
    private String customerName;
    private String customerPhone;
    private String companyName;
    private String jobName;
    private String email;
    private String address;

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
