package com.veldedor.ailinli.login.model;

/**
 * One entry of the app configuration list (appConfigs/listAll); its callers read no field.
 */
public class GetWXIdModel {
}
