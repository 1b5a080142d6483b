package com.tortanix.framework.log;

/**
 * Base of the log formatters.
 */
public abstract class AbstractLogFormatter implements ILogFormatter {
    @Override
    public abstract String format(Object item);
}
