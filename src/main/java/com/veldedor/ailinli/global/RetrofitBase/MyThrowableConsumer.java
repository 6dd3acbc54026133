/*
 * Rx error handler that shows the exception through ToastUtils, tagged with the calling method's
 * name, then tells the optional UIDataRefresh listener which method failed.
 */
package com.veldedor.ailinli.global.RetrofitBase;

import com.veldedor.ailinli.global.Callback.UIDataRefresh;
import com.veldedor.ailinli.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class MyThrowableConsumer implements Consumer<Throwable> {

    String fromName;
    UIDataRefresh uiDataRefresh;

    public MyThrowableConsumer(UIDataRefresh dataRefresh, String method) {
        uiDataRefresh = dataRefresh;
        fromName = method;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ToastUtils.showException(e, fromName);
        // With no listener, only ToastUtils is called.
        if (uiDataRefresh != null) {
            uiDataRefresh.OnError(fromName);
        }
    }
}
