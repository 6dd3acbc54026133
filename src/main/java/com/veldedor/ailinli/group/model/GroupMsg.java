package com.veldedor.ailinli.group.model;

/**
 * Keyboard state signal of the market detail screen: msg 0 = opened, 1 = closed.
 */
public class GroupMsg {
    public int msg;
}
