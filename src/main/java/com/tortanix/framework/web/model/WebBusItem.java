package com.tortanix.framework.web.model;

/**
 * A message between web pages and native screens, posted on the EventBus: its type and data.
 */
public class WebBusItem {
    public int msgType;
    public Object msgData;

    public WebBusItem(int msgType, Object msgData) {
        this.msgType = msgType;
        this.msgData = msgData;
    }

    /**
     * Whether the message is meant for the page with this id (the data names the page).
     */
    public boolean isPageMessage(String pageId) {
        return pageId != null && msgData != null && pageId.equals(String.valueOf(msgData));
    }
}
