/*
 * Serializable holder for one boolean flag, false unless set, read and written through its getter
 * and setter.
 */
package com.veldedor.ailinli.global.Model;

import java.io.Serializable;

public class MassageInfo implements Serializable {
    private boolean isGroupMsg = false;

    public boolean isGroupMsg() {
        return isGroupMsg;
    }

    public void setGroupMsg(boolean groupMsg) {
        isGroupMsg = groupMsg;
    }
}
