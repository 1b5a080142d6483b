// Stand-in for Tencent IM SDK's TIMManager: a small in-process IM (login, conversations, listeners, log file).
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TIMManager {

    /** Error codes reported by this IM. */
    static final int ERR_NOT_INIT = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_SILENCED = 10017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final Map<String, List<TIMMessage>> histories = new HashMap<>();
    private final Map<String, TIMMessage> readMarks = new HashMap<>();
    private Context context;
    private boolean logging;
    private TIMUserStatusListener userStatusListener;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void disableAutoReport() {
    }

    public void setLogLevel(TIMLogLevel level) {
        logging = level != null;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        log("init");
    }

    public void initGroupSettings(TIMGroupSettings settings) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    /**
     * Logs {@code user} in. A user already logged in elsewhere in this process is forced offline
     * first, as the SDK does when the same account logs in on another device.
     */
    public void login(int appId, TIMUser user, String userSig, TIMCallBack cb) {
        final String id = user == null ? null : user.getIdentifier();
        synchronized (this) {
            if (context == null) {
                post(() -> cb.onError(ERR_NOT_INIT, "sdk not initialized"));
                return;
            }
            if (id == null || id.isEmpty() || userSig == null || userSig.isEmpty()) {
                post(() -> cb.onError(70001, "identifier or user signature is empty"));
                return;
            }
            if (loginUser != null && !loginUser.equals(id) && userStatusListener != null) {
                final TIMUserStatusListener l = userStatusListener;
                post(l::onForceOffline);
            }
            loginUser = id;
        }
        log("login " + id + " app " + appId);
        post(cb::onSuccess);
    }

    public void logout(TIMCallBack cb) {
        String was;
        synchronized (this) {
            was = loginUser;
            loginUser = null;
        }
        if (was == null) {
            post(() -> cb.onError(ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        log("logout " + was);
        post(cb::onSuccess);
    }

    /** The identifier of the logged-in user, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    /** Drops the local conversation and its stored messages. */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        histories.remove(key);
        readMarks.remove(key);
        return conversations.remove(key) != null;
    }

    /** Directory the IM writes its log files into. */
    public synchronized String getLogPath() {
        File dir = context == null ? new File(System.getProperty("java.io.tmpdir"), "timlog")
                : new File(context.getFilesDir(), "timlog");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    synchronized List<TIMMessage> history(TIMConversationType type, String peer) {
        List<TIMMessage> h = histories.get(type + "/" + peer);
        return h == null ? new ArrayList<TIMMessage>() : new ArrayList<>(h);
    }

    synchronized void markRead(TIMConversationType type, String peer, TIMMessage msg) {
        readMarks.put(type + "/" + peer, msg);
    }

    void send(TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final List<TIMMessageListener> targets;
        synchronized (this) {
            if (loginUser == null) {
                post(() -> cb.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            if (msg.getSender() == null || msg.getSender().isEmpty()) {
                msg.setSender(loginUser);
            }
            if (conversation.getType() == TIMConversationType.Group) {
                int err = TIMGroupManager.getInstance().checkSend(conversation.getPeer(), msg.getSender());
                if (err != 0) {
                    post(() -> cb.onError(err, "member is silenced"));
                    return;
                }
            }
            msg.setConversation(getConversation(conversation.getType(), conversation.getPeer()));
            String key = conversation.getType() + "/" + conversation.getPeer();
            List<TIMMessage> h = histories.get(key);
            if (h == null) {
                h = new ArrayList<>();
                histories.put(key, h);
            }
            h.add(msg);
            targets = new ArrayList<>(listeners);
        }
        log("message " + conversation.getType() + "/" + conversation.getPeer() + " from " + msg.getSender());
        post(() -> {
            List<TIMMessage> batch = new ArrayList<>();
            batch.add(msg);
            for (TIMMessageListener l : targets) {
                if (l.onNewMessages(batch)) {
                    break;
                }
            }
            if (cb != null) {
                cb.onSuccess(msg);
            }
        });
    }

    /** Runs {@code r} on the main thread, where the SDK delivers its callbacks. */
    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void log(String line) {
        if (!logging || context == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try (FileWriter w = new FileWriter(new File(getLogPath(), "imsdk_" + day + ".log"), true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
