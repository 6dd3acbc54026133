package com.veldedor.ailinli.global.Model;

/**
 * EventBus event posted when the login token is refused, carrying the message to show.
 */
public class TokenErroToast {
    public String msg;

    public TokenErroToast(String msg) {
        this.msg = msg;
    }
}
