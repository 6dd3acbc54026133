/*
 * Mutable holder that pairs a group member's GroupMemberInfo from the IM library with a remark and
 * a name. Each field is set on its own and stays null until set. The class is package-private, so
 * only this package uses it.
 */
package com.veldedor.ailinli.utils;

import cn.jpush.im.android.api.model.GroupMemberInfo;

//存储用户基本信息
class GroupMemberHolder {
    private GroupMemberInfo memberInfo;
    private String remark;//好友备注
    private String name ;//用户名

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public GroupMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setMemberInfo(GroupMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
