/*
 * Callback contract extending StringCallback that receives a Response whose payload is a String.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface StringView extends StringCallback {
        void onStringResult(Response<String> data);
}
