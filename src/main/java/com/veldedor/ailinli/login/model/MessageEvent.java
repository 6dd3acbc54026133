/*
 * Plain holder that pairs a state string with a code; both fields are public and mutable.
 */
package com.veldedor.ailinli.login.model;

public class MessageEvent {

    public String state;
    public String code;

    public MessageEvent(String state, String code) {
        this.state = state;
        this.code = code;
    }
}
