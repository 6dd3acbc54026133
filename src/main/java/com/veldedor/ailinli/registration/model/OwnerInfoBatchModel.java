/*
 * Holds one person's name, identity card number, phone and numeric sex code. It has setters only,
 * so its fields can be read back only through reflection, as a JSON serializer does.
 */
package com.veldedor.ailinli.registration.model;

/**
 * One person registered with a house (sent inside OwnerInfoModel).
 */
public class OwnerInfoBatchModel {
    private String name;
    private String identityCard;
    private String phone;
    private int sex;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
