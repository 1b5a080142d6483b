package com.tortanix.framework.log;

/**
 * Turns a logged item into the text written.
 */
public interface ILogFormatter {
    String format(Object item);
}
