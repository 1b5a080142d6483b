/*
 * Response body for fetching chat records; its data holds the session and the list of conversation
 * messages, and both stay null until they are filled.
 */
package com.mimevio.seller.reconstract.msg.model;

import com.tortanix.framework.http.model.BaseResult;

import java.util.List;

/**
 * 获取聊天记录返回数据
 */
public class ConversationListModel extends BaseResult<ConversationListModel.Data>{

    public class Data{

        public Session Session = null;

        public List<com.mimevio.seller.models.Conversation> MessageList = null;
    }
}
