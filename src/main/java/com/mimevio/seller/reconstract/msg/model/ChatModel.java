/*
 * Holds one chat Session, its MessageList of Conversation entries, busy and online flags, and
 * BusyCsName.
 */
package com.mimevio.seller.reconstract.msg.model;

import java.util.List;

public class ChatModel {

    public Session Session = null;

    public List<Conversation> MessageList = null;

    public boolean IsBusy = false;

    public boolean YangOnline = false;

    public String BusyCsName = null;
}
