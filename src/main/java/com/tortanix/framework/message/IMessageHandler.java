package com.tortanix.framework.message;

/**
 * Receives a message together with the object that sent it.
 */
public interface IMessageHandler {

    /**
     * sender 信息发送者
     * msg 消息内容
     */
    void process(Object sender, Message msg);
}
