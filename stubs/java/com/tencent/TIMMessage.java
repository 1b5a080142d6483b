// Stand-in for Tencent IM SDK's TIMMessage (a message of elements in a conversation).
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elems = new ArrayList<>();
    private String sender = "";
    private TIMConversation conversation;

    /** Adds an element; returns 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    /** The sender's identifier; set from the logged-in user when the message is sent. */
    public String getSender() {
        return sender;
    }

    /** Sender of a message arriving from another member (the in-process IM has one logged-in user). */
    public void setSender(String sender) {
        this.sender = sender;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }
}
