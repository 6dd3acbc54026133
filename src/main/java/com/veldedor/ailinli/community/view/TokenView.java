/*
 * Callback that receives the server reply after a user community is submitted; it is also handed
 * to HttpErrorHandler for failures.
 */
package com.veldedor.ailinli.community.view;

import com.veldedor.ailinli.add_community.model.TokenBean_Add;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

public interface TokenView extends StringCallback {
    void showToken(Response<TokenBean_Add> response);
}
