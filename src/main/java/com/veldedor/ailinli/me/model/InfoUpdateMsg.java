package com.veldedor.ailinli.me.model;

/**
 * EventBus event with no data: the user's profile changed.
 */
public class InfoUpdateMsg {
}
