/*
 * Mutable holder for a single public boolean flag, false until set.
 */
package com.veldedor.ailinli.index.model;

public class ToggleState {
    public boolean enabled = false;


}
