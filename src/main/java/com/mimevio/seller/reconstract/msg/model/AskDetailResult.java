/*
 * Extends AskEntity with the asker's id, name, reply count and the follow-up AskEntity comments
 * under that entry.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言详情实体类
 */
public class AskDetailResult extends AskEntity {
    public String UserId = null;
    public String UserName = null;
    public String ReplyCount = null;
    public List<AskEntity> AnswerCommentList;

    /**
     * Creates the list on the first call, so callers never get null and every later call gets the
     * same list.
     */
    public List<AskEntity> getCommentList() {
        if (AnswerCommentList == null) {
            AnswerCommentList = new ArrayList<>();
        }
        return AnswerCommentList;
    }

}
