// Stand-in for the live-room kit's TCChatEntity (one line of the live chat list).
package com.live.im;

public class TCChatEntity {

    private String senderName;
    private String identifier;
    private String context;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
