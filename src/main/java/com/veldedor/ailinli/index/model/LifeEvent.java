/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.veldedor.ailinli.index.model;

import java.io.Serializable;

public class LifeEvent implements Serializable {
}
