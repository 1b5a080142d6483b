// Stand-in for Tencent IM SDK's TIMConversation: an in-process conversation whose messages reach the app's listeners.
package com.tencent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Up to {@code count} stored messages older than {@code lastMsg} (the newest ones when it is
     * null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> all = TIMManager.getInstance().history(type, peer);
        int end = lastMsg == null ? all.size() : all.indexOf(lastMsg);
        if (end < 0) {
            end = all.size();
        }
        List<TIMMessage> out = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(out);
        TIMManager.getInstance().post(() -> cb.onSuccess(out));
    }

    /** Marks the conversation read up to {@code msg}. */
    public void setReadMessage(TIMMessage msg) {
        TIMManager.getInstance().markRead(type, peer, msg);
    }

    /**
     * Stores the message in this conversation and hands it to every message listener; the sender
     * is the logged-in user unless one was set. A member silenced in the group cannot send.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(this, msg, cb);
    }
}
