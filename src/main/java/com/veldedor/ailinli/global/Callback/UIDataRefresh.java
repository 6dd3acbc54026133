/*
 * Callback through which a failed request reports the failing method's name.
 */
package com.veldedor.ailinli.global.Callback;

public interface UIDataRefresh {
    void OnError(String method);
}
