/*
 * Handles each per-permission result from one requestPermissions call. A grant bumps the shared
 * count in CommonUtils and fires the callback once the count equals the number of permissions
 * requested. A denial shows a dialog on the stored Activity. If the system still allows asking,
 * the dialog offers to request again; if not, it opens the app's settings page. The dialog is kept
 * in CommonUtils.permissionDialog, and no new one is shown while it exists.
 */
package com.veldedor.ailinli.utils;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

final class PermissionResultHandler implements Consumer<Permission> {

    final CommonUtils.PermissionCallback callback;
    final String[] permissions;

    PermissionResultHandler(String permissions[], CommonUtils.PermissionCallback callback){
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if(permission.granted){
            CommonUtils.grantedCount++;
            // For example, with three permissions asked, only the third grant calls onGranted.
            if(CommonUtils.grantedCount==permissions.length) {
                callback.onGranted();

            }
        }else if(permission.shouldShowRequestPermissionRationale){
            //被拒绝但仍可再次申请
            if(CommonUtils.permissionDialog == null){
                CommonUtils.permissionDialog = DialogUtil.showDialog(CommonUtils
                                .activity, "提示", "请授权必要权限，否则会影响功能正常使用", "取消", "重新授权", "#FF6384DF", "#FF484848",
                        view -> CommonUtils.requestPermissions(CommonUtils.activity, callback,
                                permissions));
            }


        }
        else{
            //被拒绝且不再询问，引导到应用设置页
            if(CommonUtils.permissionDialog == null){
                CommonUtils.permissionDialog = DialogUtil.showDialog(CommonUtils
                                .activity, "提示", "请授权必要权限，否则会影响功能正常使用", "取消", "重新授权", "#FF6384DF", "#FF484848",
                        view -> CommonUtils.openAppSettings(CommonUtils
                                .activity));
            }
        }
    }
}
