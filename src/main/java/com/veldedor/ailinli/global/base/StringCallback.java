/*
 * Callback that receives a single string, named methodName.
 */
package com.veldedor.ailinli.global.base;

public interface StringCallback {
    void onResult2(String methodName);
}
