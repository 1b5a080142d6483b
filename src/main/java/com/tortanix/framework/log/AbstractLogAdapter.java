package com.tortanix.framework.log;

/**
 * Writes log entries to one destination, one method per level.
 */
public abstract class AbstractLogAdapter {
    public abstract void w(LogEntry entry);

    public abstract void d(LogEntry entry);

    public abstract void i(LogEntry entry);

    public abstract void e(LogEntry entry);

    /**
     * Hands the entry to the method of its level.
     */
    public void write(LogEntry entry) {
        LogSetting.LogLevel level = entry.getLogLevel();
        if (level == LogSetting.LogLevel.Error) {
            e(entry);
        } else if (level == LogSetting.LogLevel.Warning) {
            w(entry);
        } else if (level == LogSetting.LogLevel.Debug) {
            d(entry);
        } else {
            i(entry);
        }
    }
}
