package com.veldedor.ailinli.group.model;

/**
 * EventBus event with no data: the market list changed.
 */
public class MarketRefreshBean {
}
