/*
 * Serializable message holding one public flag, false until a sender sets it to true.
 */
package com.veldedor.ailinli.payment.model;

import java.io.Serializable;

public class EventBusPayModel implements Serializable {
    public boolean sucess = false;
}
