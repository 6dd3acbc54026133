package com.veldedor.ailinli.me.model;

/**
 * Wallet balance answer; its callers read no field.
 */
public class BalanceModel {
}
