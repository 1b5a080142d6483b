/*
 * Bridges JS requests to the comment widget. Both handlers parse a JComment and call hasLogin,
 * which sends a signed-out user to login and skips the widget. Otherwise they open
 * CommentController's widget for the object type converted from the params and the object id.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import com.mimevio.seller.reconstract.common.comment.CommentActionType;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.msg.CommentObjectType;
import com.tortanix.framework.web.bridge.AbstractBridgeHandler;
import com.tortanix.framework.web.bridge.IJsCallBack;
import com.tortanix.framework.web.bridge.params.JComment;

/**
 * 说明：包含日记, 评论相关的操作
 */
@SuppressWarnings("unused")
public class CommentManager {

    /**
     * 发表评论
     */
    public static class commentHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            // Params are parsed before the login check, so they are built even for signed-out
            // users whose request is then dropped.
            JComment params = buildParams(data, jsCallBack, JComment.class);
            HandlerBridge context = getBridge();



            if (context.hasLogin()) {

                // ADD mode passes null where the reply handler passes replyCommentId.
                CommentController.getInstance(context.getContext())
                        .showCommentWidget(CommentActionType.ADD,
                                CommentObjectType.getType(params.objectType),
                                params.objectId, null);

            }
        }

        @Override
        public void callback(Object result) {

        }

    }

    /**
     * 回复评论
     */
    public static class replyCommentHandler extends AbstractBridgeHandler {

        @Override
        public void handler(String data, IJsCallBack jsCallBack) {

            JComment params = buildParams(data, jsCallBack, JComment.class);
            HandlerBridge context = getBridge();

            if (context.hasLogin()) {
                CommentController.getInstance(context.getContext())
                        .showCommentWidget(CommentActionType.REPLY,
                                CommentObjectType.getType(params.objectType),
                                params.objectId, params.replyCommentId);
                // The reply target's user name is set only after the widget opens, on the
                // controller instance obtained for the same context.
                CommentController.getInstance(context.getContext())
                        .setCommentToUserName(params.replyUserName);

            }
        }

        @Override
        public void callback(Object result) {

        }

    }


}
