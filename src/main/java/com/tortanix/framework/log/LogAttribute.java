package com.tortanix.framework.log;

/**
 * Where and how the logs go: the log type and the lowest level written.
 */
public class LogAttribute {
    private LogSetting.LogType logType = LogSetting.LogType.Adb;
    private LogSetting.LogLevel logLevel = LogSetting.LogLevel.Info;

    public LogSetting.LogType getLogType() {
        return logType;
    }

    public void setLogType(LogSetting.LogType logType) {
        this.logType = logType;
    }

    public LogSetting.LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogSetting.LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
