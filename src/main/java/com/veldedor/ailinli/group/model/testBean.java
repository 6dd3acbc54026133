/*
 * Empty Serializable type with no fields or methods.
 */
package com.veldedor.ailinli.group.model;

import java.io.Serializable;

public class testBean implements Serializable {
}
