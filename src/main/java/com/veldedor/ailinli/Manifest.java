/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.veldedor.ailinli;

/**
 * 引用权限的Manifest类.
 */

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.veldedor.ailinli.permission.JPUSH_MESSAGE";
  }
}
