// Stand-in for Tencent IM SDK's TIMGroupManager: in-process groups (create live chat room, silence a member).
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupManager {

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    /** Group id -> (member identifier -> end of silence in ms). */
    private final Map<String, Map<String, Long>> groups = new HashMap<>();
    private int nextId = 1;

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Creates an audio/video chat room group owned by the logged-in user; the callback gets its id. */
    public void createAVChatroomGroup(String name, TIMValueCallBack<String> cb) {
        final String id;
        synchronized (this) {
            if (TIMManager.getInstance().getLoginUser() == null) {
                TIMManager.getInstance().post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            id = "@TGS#" + name + (nextId++);
            groups.put(id, new HashMap<String, Long>());
        }
        TIMManager.getInstance().post(() -> cb.onSuccess(id));
    }

    /** Silences {@code identifier} in {@code groupId} for {@code timeInSeconds}. */
    public void modifyGroupMemberInfoSetSilence(String groupId, String identifier, long timeInSeconds, TIMCallBack cb) {
        synchronized (this) {
            if (TIMManager.getInstance().getLoginUser() == null) {
                TIMManager.getInstance().post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Map<String, Long> members = group(groupId);
            long until = timeInSeconds >= Long.MAX_VALUE / 1000 - System.currentTimeMillis()
                    ? Long.MAX_VALUE : System.currentTimeMillis() + timeInSeconds * 1000;
            members.put(identifier, until);
        }
        TIMManager.getInstance().post(cb::onSuccess);
    }

    /** 0 when {@code sender} may post to the group, else the error code. */
    synchronized int checkSend(String groupId, String sender) {
        Long until = group(groupId).get(sender);
        return until != null && until > System.currentTimeMillis() ? TIMManager.ERR_SILENCED : 0;
    }

    private Map<String, Long> group(String groupId) {
        Map<String, Long> members = groups.get(groupId);
        if (members == null) {
            // A group created elsewhere (the room id comes from the server) is known from first use.
            members = new HashMap<>();
            groups.put(groupId, members);
        }
        return members;
    }
}
