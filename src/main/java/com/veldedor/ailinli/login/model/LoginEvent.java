/*
 * Holds an account and password pair in public fields that the constructor sets.
 */
package com.veldedor.ailinli.login.model;

public class LoginEvent {
    public String account;
    public String password;



    public LoginEvent(String account, String password) {
        this.account = account;
        this.password = password;

    }


}
