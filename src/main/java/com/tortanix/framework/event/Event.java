package com.tortanix.framework.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its handlers in the order they were added and calls each once per fire. A handler added
 * twice is kept once.
 */
public class Event<T extends EventArgs> implements IEvent<T> {
    private final List<IEventHandler<T>> handlers = new ArrayList<IEventHandler<T>>();

    @Override
    public synchronized void addEventHandler(IEventHandler<T> handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    @Override
    public synchronized void removeEventHandler(IEventHandler<T> handler) {
        handlers.remove(handler);
    }

    @Override
    public synchronized boolean isHasHandlers() {
        return !handlers.isEmpty();
    }

    @Override
    public void fireEvent(Object sender, T args) {
        List<IEventHandler<T>> copy;
        synchronized (this) {
            copy = new ArrayList<IEventHandler<T>>(handlers);
        }
        for (IEventHandler<T> handler : copy) {
            handler.process(sender, args);
        }
    }
}
