// Stand-in for the JMessage SDK (not available here): the group member type, with no content; nothing makes one.
package cn.jpush.im.android.api.model;

public class GroupMemberInfo {
}
