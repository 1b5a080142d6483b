package com.tortanix.framework.event;

/**
 * Handles one event; sender is the object that raised it.
 */
public interface IEventHandler<T extends EventArgs> {
    void process(Object sender, T args);
}
