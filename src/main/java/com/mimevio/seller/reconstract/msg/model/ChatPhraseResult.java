/*
 * Wraps the ReplyData list of PhraseClassEntity quick-reply groups.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

/**
 * 快捷回复：结果实体类
 */
public class ChatPhraseResult {
    public List<PhraseClassEntity> ReplyData;
}
