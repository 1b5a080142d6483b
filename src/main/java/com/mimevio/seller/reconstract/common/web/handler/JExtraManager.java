/*
 * Applies page options carried in the activity's intent rather than sent over the bridge, and
 * hides the comment widget on request.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.app.Activity;
import android.content.Context;

import com.mimevio.seller.reconstract.common.comment.CommentActionType;
import com.mimevio.seller.reconstract.common.comment.CommentController;
import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.mimevio.seller.reconstract.msg.CommentObjectType;

/**
 * 说明：H5页面 JS 未封装的 跳转操作管理
 */
public class JExtraManager {

    /**
     * 解析params
     */
    public static void parse(Activity context, PageRequestParams params) {

        // When this intent flag is true (false when absent), the add-comment widget opens for the
        // DIARY object whose id is params.noteId, with a null last argument.
        boolean showCommentPanel = context.getIntent().getBooleanExtra(
                "data://SHOW_COMMENT_PANEL", false);

        // 1. showCommentPanel
        if (showCommentPanel) {
            CommentController.getInstance(context).showCommentWidget(
                    CommentActionType.ADD, CommentObjectType.DIARY, params.noteId,
                    null);



        }


    }

    public static void hideInputKeyBoard(Context context) {
        CommentController.getInstance(context).hideCommentWidget(false);
    }

}
