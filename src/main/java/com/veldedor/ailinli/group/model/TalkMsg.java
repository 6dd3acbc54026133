/*
 * One display row of a comment thread, filled by CommentTalkConverter. reply doubles as the
 * multi-item adapter's view type: 0 for a top-level comment and 1 for a reply. Serializable so
 * rows can be passed between components.
 */
package com.veldedor.ailinli.group.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TalkMsg implements Serializable,MultiItemEntity {
    /**
     * The text fields start as empty strings, so a row that is never filled shows blank text
     * rather than null.
     */
    private String  name="";//"" 昵称
    private String info="";//"" 内容
    private String time="";//时间
    private String head="";//头像
    private int count=0;//评论数
    /**
     * Only 0 and 1 are produced by CommentTalkConverter.
     */
    private int reply;//1 回复    0 评论
    private boolean isOwner=false;

    /**
     * Unlike the text fields, id has no default and stays null until set.
     */
    private String id;//评论id

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns reply, so the adapter's layout choice follows the top-level or reply flag directly.
     */
    @Override
    public int getItemType() {
        return reply;
    }
    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(boolean owner) {
        isOwner = owner;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
