package com.tortanix.framework.service;

import android.os.Handler;
import android.os.Looper;

import com.tortanix.framework.message.IMessageHandler;
import com.tortanix.framework.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's message service. A message goes to every handler whose pattern is its code,
 * or ends with "*" and starts the code; handlers run on the main thread (at once when sent from
 * it), in the order added. A handler added with addOnlyOneHandler runs for one message only.
 */
public class MessageService implements IMessageService {

    private static class Entry {
        final String pattern;
        final IMessageHandler handler;
        final boolean once;

        Entry(String pattern, IMessageHandler handler, boolean once) {
            this.pattern = pattern;
            this.handler = handler;
            this.once = once;
        }

        boolean matches(String code) {
            if (pattern.endsWith("*")) {
                return code.startsWith(pattern.substring(0, pattern.length() - 1));
            }
            return pattern.equals(code);
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void send(Object sender, String messageCode, Object args) {
        send(sender, new Message(messageCode, args));
    }

    @Override
    public void send(Object sender, String messageCode) {
        send(sender, new Message(messageCode, null));
    }

    @Override
    public void send(final Object sender, final Message message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(sender, message);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(sender, message);
                }
            });
        }
    }

    private void deliver(Object sender, Message message) {
        List<Entry> targets = new ArrayList<Entry>();
        synchronized (entries) {
            for (Entry entry : new ArrayList<Entry>(entries)) {
                if (entry.matches(message.getCode())) {
                    targets.add(entry);
                    if (entry.once) {
                        entries.remove(entry);
                    }
                }
            }
        }
        for (Entry entry : targets) {
            entry.handler.process(sender, message);
        }
    }

    @Override
    public void addHandler(String messageCodePattern, IMessageHandler messageHandler) {
        synchronized (entries) {
            entries.add(new Entry(messageCodePattern, messageHandler, false));
        }
    }

    @Override
    public void addOnlyOneHandler(String messageCodePattern, IMessageHandler messageHandler) {
        synchronized (entries) {
            entries.add(new Entry(messageCodePattern, messageHandler, true));
        }
    }

    @Override
    public void removeHandler(String messageCodePattern, IMessageHandler messageHandler) {
        synchronized (entries) {
            for (Entry entry : new ArrayList<Entry>(entries)) {
                if (entry.pattern.equals(messageCodePattern) && entry.handler == messageHandler) {
                    entries.remove(entry);
                }
            }
        }
    }

    @Override
    public void removeAllHandlers(String messageCode) {
        synchronized (entries) {
            for (Entry entry : new ArrayList<Entry>(entries)) {
                if (entry.pattern.equals(messageCode)) {
                    entries.remove(entry);
                }
            }
        }
    }

    @Override
    public boolean canStop() {
        return true;
    }

    @Override
    public Class<?>[] getDependencyServices() {
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        synchronized (entries) {
            entries.clear();
        }
    }
}
