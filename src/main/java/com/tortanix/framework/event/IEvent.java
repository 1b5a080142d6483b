package com.tortanix.framework.event;

/**
 * An event that handlers subscribe to and that its owner fires.
 */
public interface IEvent<T extends EventArgs> {
    void addEventHandler(IEventHandler<T> handler);

    void removeEventHandler(IEventHandler<T> handler);

    boolean isHasHandlers();

    void fireEvent(Object sender, T args);
}
