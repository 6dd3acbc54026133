package com.veldedor.ailinli.group.model;

/**
 * Answer to publishing a market item; its callers read no field of it.
 */
public class PublishMarketModel {
}
