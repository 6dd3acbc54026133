package com.veldedor.ailinli.global.Model;

/**
 * EventBus event carrying a network message to show.
 */
public class NetToast {
    public String msg;

    public NetToast(String msg) {
        this.msg = msg;
    }
}
