/*
 * Builds JSON request bodies for two calls and posts each through YmtRequest.post to its endpoint:
 * a new comment on an object of a given type, or a reply to an existing comment on that object.
 * The parsed AddCommentDataResult is passed to the caller's callback. Callers reach one shared
 * instance through getInstance, which creates it on first use.
 */
package com.mimevio.seller.reconstract.common.comment;

import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.mimevio.seller.util.YmtRequest;
import com.tortanix.framework.http.volley.YMTApiCallback;

import org.json.JSONObject;

public class MessageManager {

    public static MessageManager messageManager;

    public static MessageManager getInstance() {

        if (null == messageManager) {
            messageManager = new MessageManager();
        }

        return messageManager;
    }

    /**
     * 各种对象评论
     *
     * @param content
     * @param objectId
     * @param type
     * @param anonymity
     * @param callback
     */

    public void addComment(String objectId,String content, CommentObjectType type, int anonymity,
                                       YMTApiCallback callback) {

        JSONObject jo = new JSONObject();
        try {
            jo.put("ObjectType", type.getKey());
            jo.put("ObjectId", objectId);
            jo.put("Content", content);
            jo.put("Anonymity", anonymity);
        } catch (Exception e) {
            // TODO: handle exception
        }
        // The JSON object is sent as the request body, and the response is parsed as
        // AddCommentDataResult before it reaches the callback.
        YmtRequest.post("api/Comment/AddComment", null, jo, AddCommentDataResult.class, callback);
    }

    /**
     * 回复各种对象的评论
     *
     * @param content
     * @param objectId
     * @param commentId
     * @param type
     * @param anonymity
     * @param callback
     */

    public void replyComment(String objectId, String commentId,String content, CommentObjectType type, int anonymity,
                           YMTApiCallback callback) {

        JSONObject jo = new JSONObject();
        try {
            jo.put("ObjectType", type.getKey());
            jo.put("ObjectId", objectId);
            // Beyond what addComment sends, a reply adds only CommentId, which names the comment
            // being answered.
            jo.put("CommentId", commentId);
            jo.put("Content", content);
            jo.put("Anonymity", anonymity);
        } catch (Exception e) {
            // TODO: handle exception
        }
        // Uses the same result type as addComment, so one callback type fits both calls.
        YmtRequest.post("api/Comment/ReplyComment", null, jo, AddCommentDataResult.class, callback);
    }
}
