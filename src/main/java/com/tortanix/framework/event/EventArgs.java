package com.tortanix.framework.event;

/**
 * Base of every event's arguments; EMPTY stands for an event with no data.
 */
public class EventArgs {
    public static final EventArgs EMPTY = new EventArgs();
}
