package com.tortanix.framework.log;

/**
 * Writes entries through the adapter of their log type while logging is enabled; debug entries
 * only in debug mode.
 */
public abstract class AbstractLogger {

    protected AbstractLogger() {
    }

    public void Log(LogEntry item) {
        if (!LogSetting.enableLog || item == null) {
            return;
        }
        if (item.getLogLevel() == LogSetting.LogLevel.Debug && !LogSetting.isDebug) {
            return;
        }
        getAdapter(item).write(item);
    }

    protected AbstractLogAdapter getAdapter(LogEntry item) {
        if (item.getLogType() == LogSetting.LogType.Console) {
            return ConsoleAdapter.getInstance();
        }
        return AdbAdapter.getInstance();
    }
}
