package com.veldedor.ailinli.group.model;

/**
 * EventBus event with no data: the moments or comments changed.
 */
public class MoodRefreshBean {
}
