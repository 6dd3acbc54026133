/*
 * Callback contract extending StringCallback with an untyped Response through onShareInfo and a
 * ShareBean inside a Response through showShare.
 */
package com.veldedor.ailinli.fans.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.group.model.ShareBean;
import com.veldedor.ailinli.global.base.StringCallback;

public interface ShareView extends StringCallback {
        void onShareInfo(Response data);
        void showShare(Response<ShareBean> data);

}
