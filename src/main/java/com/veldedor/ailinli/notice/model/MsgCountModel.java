package com.veldedor.ailinli.notice.model;

import java.util.List;

/**
 * Unread notice and property messages; callers use only the list sizes.
 */
public class MsgCountModel {
    private List<Object> noticeUnreadVOList;
    private List<Object> propertyUnreadVOList;

    public List<Object> getNoticeUnreadVOList() {
        return noticeUnreadVOList;
    }

    public List<Object> getPropertyUnreadVOList() {
        return propertyUnreadVOList;
    }
}
