/*
 * Flattens a nested comment tree into a flat list of TalkMsg rows in depth-first preorder, so each
 * comment is followed directly by all of its descendants. The caller owns talkMsgList, and rows
 * are appended to it in place.
 */
package com.veldedor.ailinli.group.model;

import java.util.List;

public class CommentTalkConverter {
    /**
     * 将评论树逐层展开为 TalkMsg 列表，顶层评论 reply 为 0，子评论为 1
     */
    public static void appendComments(List<CommentModel> commentTree, List<TalkMsg> talkMsgList, int depth) {
        // A null or empty child list ends the recursion for that branch.
        if (commentTree == null || commentTree.size() == 0) {
            return;
        }
        for (CommentModel comment : commentTree) {
            TalkMsg talkMsg = new TalkMsg();
            talkMsg.setName(comment.getUserName());
            // Only depth 0 gives reply 0. Every deeper level, whether 1 or 5, gives 1, which
            // TalkMsg also reports as its item type.
            talkMsg.setReply(depth == 0 ? 0 : 1);
            talkMsg.setHead(comment.getUserPic());
            talkMsg.setTime(comment.getGmtCreate() + "");
            // getParentUserName must not return null here. A non-empty parent name puts a reply
            // prefix with that name before the content.
            talkMsg.setInfo(comment.getParentUserName().isEmpty() ? comment.getContent() : "回复@"+comment.getParentUserName() + ":" + comment.getContent());

            talkMsg.setIsOwner(comment.isOwner());
            talkMsg.setCount(comment.getCommentNumber());
            talkMsg.setId(comment.getId());
            talkMsgList.add(talkMsg);

            // Recursing after the add keeps children right under their parent in the output.
            appendComments(comment.getChildCommentList(), talkMsgList, depth + 1);
        }
    }

    public static void countMarketBeans(List<MarketDetailActivityBean> commentTree, List<TalkMsg> talkMsgList, int replay) {
        if (commentTree != null) {
            commentTree.size();
        }
    }
}
