package com.veldedor.ailinli.payment.model;

/**
 * One entry of the colleague and clock lists; its callers read no field.
 */
public class ColleagueListModel {
}
